/*
 * Declares Realm get and set pairs for six award fields. Each field holds a link to a MostValue
 * object rather than a plain value, so each getter returns another stored record, which may be
 * null.
 */
package io.realm;

import com.ixbetia.eaglesoccer.database.entity.remote.MostValue;

public interface BestSingleRealmProxyInterface {
    //    [playerMaker,speedBullet,goldenBoot,kickSpeed,boxToBoxPlayer,hustle]
    public MostValue realmGet$playerMaker();
    public void realmSet$playerMaker(MostValue value);
    public MostValue realmGet$speedBullet();
    public void realmSet$speedBullet(MostValue value);
    public MostValue realmGet$goldenBoot();
    public void realmSet$goldenBoot(MostValue value);
    public MostValue realmGet$kickSpeed();
    public void realmSet$kickSpeed(MostValue value);
    public MostValue realmGet$boxToBoxPlayer();
    public void realmSet$boxToBoxPlayer(MostValue value);
    public MostValue realmGet$hustle();
    public void realmSet$hustle(MostValue value);
}
