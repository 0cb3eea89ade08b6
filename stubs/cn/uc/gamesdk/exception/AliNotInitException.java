// Stand-in for the UC game SDK.
package cn.uc.gamesdk.exception;

public class AliNotInitException extends Exception {
}
