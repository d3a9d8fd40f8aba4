package standin.device;

/**
 * The device stand-in's own display: a small picture it draws itself (a status bar, a page, a
 * tile in the middle), where each touch it receives leaves a white mark. The display area sends
 * it as an H.264 frame whenever it changes.
 */
public final class Screen {
    public static final int WIDTH = 320;
    public static final int HEIGHT = 480;
    public static final int DPI = 160;

    static final int STATUS_BAR = 0x263238;
    static final int PAGE = 0x1565c0;
    static final int TILE = 0xe53935;
    static final int MARK = 0xffffff;

    private final int[] pixels = new int[WIDTH * HEIGHT];

    public Screen() {
        fill(0, 0, WIDTH, HEIGHT, PAGE);
        fill(0, 0, WIDTH, 32, STATUS_BAR);
        fill(WIDTH / 2 - 48, HEIGHT / 2 - 48, 96, 96, TILE);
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
