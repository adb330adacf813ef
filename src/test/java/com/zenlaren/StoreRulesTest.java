package com.zenlaren;

import static org.junit.Assert.*;

import app.database.ObjectBoxStore;
import com.zenlaren.database.Districts;
import com.zenlaren.database.Taluk;
import com.zenlaren.database.User;
import g.a.a_2;
import io.objectbox.exception.UniqueViolationException;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The unique properties of the app's model, as the sync and login callbacks write them. */
@RunWith(RobolectricTestRunner.class)
public class StoreRulesTest {
    @Test
    public void uniqueValuesAreRefusedAndListPutsAreAllOrNothing() {
        a_2<Districts> districts = ObjectBoxStore.boxStore.boxFor(Districts.class);
        districts.f(new Districts(0, 11, "Ernakulam"));
        assertThrows(UniqueViolationException.class, () -> districts.f(new Districts(0, 11, "Copy")));
        Districts stored = districts.getAll().get(0);
        stored.districtName = "Ernakulam East";
        districts.f(stored);
        districts.f(new Districts(0, null, "No code 1"));
        districts.f(new Districts(0, null, "No code 2"));
        assertEquals("[Ernakulam East, No code 1, No code 2]", districts.getAll().toString());

        a_2<User> users = ObjectBoxStore.boxStore.boxFor(User.class);
        users.f(new User(0, "Arun", "arun@fieldsales.test", 501, null, null, null));
        assertThrows(UniqueViolationException.class,
                () -> users.f(new User(0, "Arun again", "arun@fieldsales.test", 501, null, null, null)));
        users.f(new User(0, "Meera", "meera@fieldsales.test", 502, null, null, null));
        assertEquals(2, users.getAll().size());

        a_2<Taluk> taluks = ObjectBoxStore.boxStore.boxFor(Taluk.class);
        List<Taluk> clashInside = List.of(taluk(1101, "Kanayannur"), taluk(1103, "Aluva Taluk"), taluk(1101, "Again"));
        assertThrows(UniqueViolationException.class, () -> taluks.g(clashInside));
        assertTrue(taluks.getAll().isEmpty());
        taluks.g(List.of(taluk(1201, "Thrissur Taluk")));
        assertThrows(UniqueViolationException.class,
                () -> taluks.g(List.of(taluk(1202, "Chavakkad"), taluk(1201, "Thrissur again"))));
        assertEquals("[Thrissur Taluk]", taluks.getAll().toString());
    }

    private static Taluk taluk(int code, String name) {
        return new Taluk(0, code, name, code / 100, true);
    }
}
