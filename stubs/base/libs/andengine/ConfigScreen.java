// Stand-in of the maker's game base (not published): the screen size that BaseGame sets.
package base.libs.andengine;

public class ConfigScreen {
	public static int SCREENWIDTH;
	public static int SCREENHEIGHT;
}
