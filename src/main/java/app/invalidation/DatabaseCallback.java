package app.invalidation;

import androidx.room.RoomOpenDelegate;

/**
 * What Room calls to create, open, migrate and check one database's tables.
 */
public abstract class DatabaseCallback extends RoomOpenDelegate {
    public DatabaseCallback(int version, String identityHash, String legacyIdentityHash) {
        super(version, identityHash, legacyIdentityHash);
    }
}
