/*
 * Stand-in for Realm's io.realm.DynamicRealm (Realm's Android library can't run on the JVM): what a
 * migration gets, with the schema it changes.
 */
package io.realm;

public class DynamicRealm extends BaseRealm {

    private final RealmSchema schema = new RealmSchema();

    DynamicRealm(RealmConfiguration configuration) {
        super(configuration);
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
