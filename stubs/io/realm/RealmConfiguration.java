// Stand-in for Realm Java (realm-android-library; its native library does not load on the JVM): the settings
// the app builds for its default Realm. They are only kept.
package io.realm;

public final class RealmConfiguration {
    private final String name;
    private final long schemaVersion;
    private final boolean allowQueriesOnUiThread;
    private final boolean allowWritesOnUiThread;
    private final boolean deleteRealmIfMigrationNeeded;

    private RealmConfiguration(Builder builder) {
        name = builder.name;
        schemaVersion = builder.schemaVersion;
        allowQueriesOnUiThread = builder.allowQueriesOnUiThread;
        allowWritesOnUiThread = builder.allowWritesOnUiThread;
        deleteRealmIfMigrationNeeded = builder.deleteRealmIfMigrationNeeded;
    }

    @Override
    public String toString() {
        return "RealmConfiguration{name=" + name + ", schemaVersion=" + schemaVersion
                + ", allowQueriesOnUiThread=" + allowQueriesOnUiThread + ", allowWritesOnUiThread=" + allowWritesOnUiThread
                + ", deleteRealmIfMigrationNeeded=" + deleteRealmIfMigrationNeeded + "}";
    }

    public static final class Builder {
        private String name = "default.realm";
        private long schemaVersion;
        private boolean allowQueriesOnUiThread = true;
        private boolean allowWritesOnUiThread;
        private boolean deleteRealmIfMigrationNeeded;

        public Builder name(String name) {
            if (name == null || name.isEmpty()) {
                throw new IllegalArgumentException("the Realm file name cannot be empty");
            }
            this.name = name;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("negative schema version: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder allowQueriesOnUiThread(boolean allow) {
            allowQueriesOnUiThread = allow;
            return this;
        }

        public Builder allowWritesOnUiThread(boolean allow) {
            allowWritesOnUiThread = allow;
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            deleteRealmIfMigrationNeeded = true;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
