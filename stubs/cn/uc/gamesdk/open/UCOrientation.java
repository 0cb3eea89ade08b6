// Stand-in for the UC game SDK.
package cn.uc.gamesdk.open;

public enum UCOrientation {
	LANDSCAPE, PORTRAIT
}
