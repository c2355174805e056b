/*
 * Player states: PlayerMessageHandler waits for PLAYER_IDLE before it starts playback, then sets
 * PLAYER_PREPARING.
 */
package com.caltelor.appclient.activity.clas;

enum
PlayerState {
    PLAYER_IDLE,
    PLAYER_PREPARING,
    PLAYER_PREPARED
}
