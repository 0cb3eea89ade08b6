// Stand-in for the UC game SDK.
package cn.uc.gamesdk.open;

public class GameParamInfo {
	private int gameId;

	public int getGameId() {
		return gameId;
	}

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	// The stand-in draws no screen of its own
	public void setOrientation(UCOrientation orientation) {
	}
}
