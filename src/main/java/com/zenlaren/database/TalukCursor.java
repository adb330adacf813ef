/*
 * ObjectBox cursor that writes Taluk entities into the native store. The PROP_ constants copy
 * their property ids from TalukEntityInfo. put pairs each field value with its id in a single
 * collect313311 call and writes the returned id back onto the entity. The nested Factory builds a
 * cursor for a given transaction.
 */
package com.zenlaren.database;

import app.database.TalukEntityInfo;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class TalukCursor extends Cursor<Taluk> {

	public final static int PROP_TALUK_CODE = TalukEntityInfo.talukCode.id;
	public final static int PROP_TALUK_NAME = TalukEntityInfo.talukName.id;
	public final static int PROP_DIST_CODE = TalukEntityInfo.distCode.id;
	public final static int PROP_MINE = TalukEntityInfo.mine.id;

	// Writes all non-null properties in one native call and stores the resulting id on the entity
	@Override
	public long put(Taluk taluk) {
		String talukName = taluk.talukName;
		// A null field is passed with property id 0 instead of its own id; put uses 0 to mark a
		// value that is left out of the write.
		int __id14 = talukName != null ? PROP_TALUK_NAME : 0;



		Integer talukCode = taluk.talukCode;
		int __id1 = talukCode != null ? PROP_TALUK_CODE : 0;


		Integer distCode = taluk.distCode;
		int __id3 = distCode != null ? PROP_DIST_CODE : 0;


		Boolean mine = taluk.mine;
		int __id4 = mine != null ? PROP_MINE : 0;


		// Each Integer is unboxed only on the branch where its id is non-zero, so a null Integer
		// never throws. mine is sent as 1 only when it is non-null and true, and as 0 otherwise.
		long id = collect313311(cursor, taluk.id, 3,
                __id14, talukName, 0, null, 0, null, 0, null,
                __id1, __id1 != 0 ? talukCode : 0, __id3, __id3 != 0 ? distCode: 0,  __id4, __id4 != 0 && mine ? 1 : 0,
				0, 0, 0, 0,  0, 0, 0, 0, 0, 0);
		// Writing the id back lets a new entity that started with id 0 carry the id the store
		// assigned.
		taluk.id = id;
		return id;
	}

	public static final class Factory implements CursorFactory<Taluk> {
		@Override
		public Cursor<Taluk> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
			return new TalukCursor(tx, cursorHandle, boxStoreForEntities);
		}
	}

	private static final TalukEntityInfo.TalukIdGetter idGetter = TalukEntityInfo.ID_GETTER;

	public TalukCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
		super(tx, cursor, TalukEntityInfo.CURSOR_FACTORY, boxStoreForEntities);
	}
}
