/*
 * Checks by reflection that generated build constants agree: the version code follows from the
 * version name, and resource ids are unique with one type per nested class of R.
 */
package ru.ixtania.mobile.hitlunch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class ConstantsTest {
    @Test
    public void buildConfigMatchesItsVersionAndPackage() {
        String[] parts = BuildConfig.VERSION_NAME.split("\\.");
        // Each part gets two decimal digits, so "1.2.3" must give 10203.
        int code = Integer.parseInt(parts[0]) * 10000 + Integer.parseInt(parts[1]) * 100 + Integer.parseInt(parts[2]);
        assertEquals(code, BuildConfig.VERSION_CODE);
        assertEquals(BuildConfig.class.getPackageName(), BuildConfig.APPLICATION_ID);
    }

    @Test
    public void resourceIdsAreDistinctAndTypedByClass() throws IllegalAccessException {
        Set<Integer> ids = new HashSet<>();
        Set<Integer> types = new HashSet<>();
        for (Class<?> kind : R.class.getDeclaredClasses()) {
            Set<Integer> kindTypes = new HashSet<>();
            for (Field field : kind.getDeclaredFields()) {
                int id = field.getInt(null);
                assertTrue(field.getName(), ids.add(id));
                assertEquals(field.getName(), 0x7f, id >>> 24);
                // Shifting by 16 keeps the package and type bytes, which all ids of one kind
                // share.
                kindTypes.add(id >>> 16);
            }
            assertEquals(kind.getName(), 1, kindTypes.size());
            // Holding one element, addAll is true only if no earlier kind used that type.
            assertTrue(kind.getName(), types.addAll(kindTypes));
        }
    }
}
