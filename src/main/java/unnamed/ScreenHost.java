package unnamed;

/** A screen that handles the back key itself; true when it consumed the press. */
public interface ScreenHost {
    boolean onBackPressed();
}
