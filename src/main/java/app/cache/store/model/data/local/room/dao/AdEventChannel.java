package app.cache.store.model.data.local.room.dao;

import java.util.Collections;
import java.util.List;

import app.cache.dao.Keyed;

/** Room's generated DAO of {@link Keyed} (under this name): it declares no query, so it needs no type converter. */
public final class AdEventChannel implements Keyed {

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
