/*
 * Fixed set of initialization states that InitTracker compares by identity; negative codes mark
 * the FAILED and ERROR states.
 */
package app.install;

public final class InitStatus {

    public static final InitStatus UNINITIALIZED = new InitStatus(1, "未初始化");
    public static final InitStatus INITIALIZING = new InitStatus(2, "正在初始化");
    public static final InitStatus FAILED = new InitStatus(-1, "初始化失败");
    public static final InitStatus SUCCESS = new InitStatus(0, "初始化成功");

    public static final InitStatus ERROR = new InitStatus(-2, "初始化错误");

    public final int code;

    public InitStatus(int code, String message) {
        this.code = code;
    }

}
