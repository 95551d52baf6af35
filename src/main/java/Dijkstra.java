import java.awt.Event;
import java.util.Arrays;

/**
 * Walking distances from the target (x, y) to every cell of the level, the player stepping up,
 * down, left or right onto begehbar cells only. Every step costs the same, so the search runs
 * breadth first. The richtung indices 0 to 3 (down, up, right, left) are those of Pfeil.
 */
public class Dijkstra {
    static final int[] dx = {0, 0, 1, -1};
    static final int[] dy = {1, -1, 0, 0};
    static final int[] taste = {Event.DOWN, Event.UP, Event.RIGHT, Event.LEFT};
    int[][] entfernung; // -1: vom Ziel aus nicht erreichbar

    Dijkstra(UniversalLevel level, int x, int y) {
        int dimX = level.getDimX();
        int dimY = level.getDimY();
        entfernung = new int[dimX][dimY];
        for (int[] spalte : entfernung)
            Arrays.fill(spalte, -1);
        int[] schlange = new int[dimX * dimY];
        int anfang = 0, ende = 0;
        entfernung[x][y] = 0;
        schlange[ende++] = x * dimY + y;
        while (anfang < ende) {
            int cx = schlange[anfang] / dimY;
            int cy = schlange[anfang++] % dimY;
            for (int r = 0; r < 4; r++) {
                int nx = cx + dx[r];
                int ny = cy + dy[r];
                if (imFeld(nx, ny) && entfernung[nx][ny] == -1 && level.begehbar(nx, ny)) {
                    entfernung[nx][ny] = entfernung[cx][cy] + 1;
                    schlange[ende++] = nx * dimY + ny;
                }
            }
        }
    }

    boolean imFeld(int x, int y) {
        return x >= 0 && y >= 0 && x < entfernung.length && y < entfernung[0].length;
    }

    /**
     * The key code of a step from (x, y) one nearer the target, or 0 at the target or where the
     * target cannot be reached.
     */
    public int welcheRichtungzumStart(int x, int y) {
        if (entfernung[x][y] <= 0)
            return 0;
        for (int r = 0; r < 4; r++) {
            if (imFeld(x + dx[r], y + dy[r]) && entfernung[x + dx[r]][y + dy[r]] == entfernung[x][y] - 1)
                return taste[r];
        }
        return 0;
    }
}
