/*
 * Gives access to a player's PlayerData through a cast, as the packet handlers do.
 */
package com.galsato.weaponmaster.setup.playerdata;

public interface IPlayerData {
    PlayerData getPlayerData();
    void setPlayerData(PlayerData playerData);
}
