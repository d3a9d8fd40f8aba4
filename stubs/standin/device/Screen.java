package standin.device;

/**
 * The device stand-in's own display: a small picture it draws itself (a status bar, a text field,
 * a page with a tile in the middle, a call button), where each touch it receives leaves a white
 * mark. Touching the text field shows the device's keyboard; touching the call button asks the
 * phone to dial. The display area sends it as an H.264 frame whenever it changes.
 */
public final class Screen {
    public static final int WIDTH = 320;
    public static final int HEIGHT = 480;
    public static final int DPI = 160;

    static final int STATUS_BAR = 0x263238;
    static final int PAGE = 0x1565c0;
    static final int TILE = 0xe53935;
    static final int MARK = 0xffffff;
    static final int FIELD = 0xeceff1;
    static final int CALL = 0x43a047;

    /** The text field (top) and the call button (bottom), as x, y, width, height. */
    static final int[] TEXT_FIELD = {16, 120, WIDTH - 32, 40};
    static final int[] CALL_BUTTON = {WIDTH / 2 - 40, 320, 80, 48};
    /** The number the call button dials. */
    static final String CALL_NUMBER = "5550100";

    private final int[] pixels = new int[WIDTH * HEIGHT];
    /** The home screen, with the text field and the call button; else one of the device's system screens. */
    final boolean home;

    public Screen() {
        this(PAGE, true);
        fill(WIDTH / 2 - 48, HEIGHT / 2 - 48, 96, 96, TILE);
        fill(TEXT_FIELD[0], TEXT_FIELD[1], TEXT_FIELD[2], TEXT_FIELD[3], FIELD);
        fill(CALL_BUTTON[0], CALL_BUTTON[1], CALL_BUTTON[2], CALL_BUTTON[3], CALL);
    }

    /** A system screen of the device (its recents, its settings): a plain page of its colour under the status bar. */
    Screen(int page, boolean home) {
        this.home = home;
        fill(0, 0, WIDTH, HEIGHT, page);
        fill(0, 0, WIDTH, 32, STATUS_BAR);
    }

    static boolean inside(int[] area, int x, int y) {
        return x >= area[0] && x < area[0] + area[2] && y >= area[1] && y < area[1] + area[3];
    }

    private void fill(int x, int y, int w, int h, int color) {
        for (int row = Math.max(0, y); row < Math.min(HEIGHT, y + h); row++) {
            for (int col = Math.max(0, x); col < Math.min(WIDTH, x + w); col++) {
                pixels[row * WIDTH + col] = color;
            }
        }
    }

    /** Marks a touch at display coordinates. */
    public synchronized void mark(int x, int y) {
        fill(x - 4, y - 4, 8, 8, MARK);
    }

    public synchronized byte[] encode() {
        return H264Writer.encode(WIDTH, HEIGHT, pixels.clone());
    }
}
