/*
 * App-wide helpers. One measures the elapsed time since an epoch timestamp, and another builds a
 * relative "N unit ago" label on top of it. logout clears the login preferences and deletes the
 * local ObjectBox files before returning to the launch screen. It relies on the ObjectBoxStore and
 * PrefsHelper singletons in a fixed order: close the store, delete its files, then initialize a
 * new store.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zenlaren.activities.LaunchScreenActivity;

import app.database.ObjectBoxStore;

import app.prefs.PrefsHelper;

import io.objectbox.BoxStore;

import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

object AppUtils {


    /**
     * Returns time difference in millis
     */
    fun millisSince(check: Long): Long {
        // Date.getTime is milliseconds since the epoch whatever the zone, so the Asia/Kolkata zone
        // does not change the difference. A check value in the future yields a negative result.
        val now = Calendar.getInstance(TimeZone.getTimeZone("Asia/Kolkata")).time

        return now.time - check
    }

    fun logout(context: Context) {

        // Clears the login flag and resets last_sync to 0. SecondarySpinnersCallback later
        // overwrites last_sync with the current time after a response whose success flag is 1.
        PrefsHelper.getPreferences().edit().apply {
            putBoolean("is_logged_in", false)
            apply()
        }
        PrefsHelper.putLong("last_sync", 0L)
        // The store must be closed before the deletion below, because the closed check that
        // follows throws IllegalStateException otherwise.
        ObjectBoxStore.boxStore.close()

        // Delete the store's files; the store has to be closed first
        val store = ObjectBoxStore.boxStore
        if (!store.closed) {
            throw IllegalStateException("Store must be closed")
        }
        val directory = store.directory
        if (directory.exists()) {
            // Stops before deleting any file if ObjectBox still reports the directory as open.
            if (BoxStore.isFileOpen(BoxStore.getCanonicalPath(directory))) {
                throw IllegalStateException("Cannot delete files: store is still open")
            }
            val files = directory.listFiles()
            if (files != null) {
                var allDeleted = true
                for (file in files) {
                    // A file counts as failed only if delete returns false and the file still
                    // exists. The first failure stops the loop and leaves the directory in place,
                    // since deleting a non-empty directory with File.delete fails.
                    if (!file.delete() && file.exists()) {
                        allDeleted = false
                        break
                    }
                }
                if (allDeleted) {
                    directory.delete()
                }
            }
        }
        // Re-initializes ObjectBoxStore with the application context once the old files are gone.
        ObjectBoxStore.initialize(context.applicationContext)

        // context must be an Activity. For any other Context, the cast after startActivity throws
        // ClassCastException, and by then the data has already been deleted.
        val intent = Intent(context, LaunchScreenActivity::class.java)
        context.startActivity(intent)
        (context as Activity).finish()

    }

    fun timeAgo(timeStamp: Long): String {

        val times: MutableList<Long> = Arrays.asList(
            TimeUnit.DAYS.toMillis(365),
            TimeUnit.DAYS.toMillis(30),
            TimeUnit.DAYS.toMillis(1),
            TimeUnit.HOURS.toMillis(1),
            TimeUnit.MINUTES.toMillis(1),
            TimeUnit.SECONDS.toMillis(1)
        )

        val timesString: MutableList<String> = Arrays.asList("year", "month", "day", "hour", "minute", "second")

        var res = StringBuilder()

        // Units are tried from largest to smallest, and the loop stops at the first whole count
        // above zero. For example, 90 minutes is 5,400,000 ms: years, months and days all divide
        // to 0, then hours give 1, producing "1 hour ago". Unit names are never pluralized, so two
        // days gives "2 day ago".
        loop@ for ((i, value) in times.withIndex()) {
            val temp = millisSince(timeStamp) / value
            if (temp > 0) {
                res.append(temp)
                    .append(" ")
                    .append(timesString[i])
                    .append(" ")
                    .append("ago")
                break@loop
            }
        }

        // A timestamp less than one second old, or one in the future, makes every quotient zero or
        // below, which leaves the builder empty.
        return if ("" == res.toString()) "just now" else res.toString()
    }
}
