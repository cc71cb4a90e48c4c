package app.cache.store.model.data.local.room.dao;

import java.util.Collections;
import java.util.List;

import app.cache.dao.Tagged;

/** Room's generated DAO of {@link Tagged}: it declares no query, so it needs no type converter. */
public final class Tagged_Impl implements Tagged {

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
