package com.netease.eplay.config;

/**
 * Kinds of login, told apart by whether the self info names a game.
 */
public final class GameType {
	public static final int GAME_ID = 1;
	public static final int NON_GAME_ID = 2;

	private GameType() {
	}
}
