import java.util.Arrays;

/**
 * Every cell the box at (x, y) can be pushed to, each with a sequence of the fewest pushes, found
 * breadth first over the states (box cell, direction of the last push). The player walks between
 * pushes as Dijkstra finds it, on the level with the box moved.
 */
public class BoxPushingOptions {
    int dimY;
    int[] vorher; // Zustand vor dem letzten Push: -1 Ausgangslage, -2 nie erreicht
    int[][] ziel; // je Feld der zuerst erreichte Zustand, -1 wenn die Kiste nicht hinkommt

    /**
     * No box selected: no cell is reachable.
     */
    BoxPushingOptions() {
    }

    BoxPushingOptions(UniversalLevel level, int x, int y) {
        dimY = level.getDimY();
        ziel = new int[level.getDimX()][dimY];
        for (int[] spalte : ziel)
            Arrays.fill(spalte, -1);
        vorher = new int[level.getDimX() * dimY * 4];
        Arrays.fill(vorher, -2);
        int[] schlange = new int[vorher.length];
        int anfang = 0, ende = 0;
        int zustand = -1;
        Verschoben lage = new Verschoben(level, x, y);
        int spielerx = level.getSpielerX();
        int spielery = level.getSpielerY();
        while (true) {
            Dijkstra spieler = new Dijkstra(lage, spielerx, spielery);
            for (int r = 0; r < 4; r++) {
                int sx = lage.kistex - Dijkstra.dx[r];
                int sy = lage.kistey - Dijkstra.dy[r];
                int nx = lage.kistex + Dijkstra.dx[r];
                int ny = lage.kistey + Dijkstra.dy[r];
                if (spieler.imFeld(sx, sy) && spieler.imFeld(nx, ny) && spieler.entfernung[sx][sy] >= 0 && lage.begehbar(nx, ny)) {
                    int neu = (nx * dimY + ny) * 4 + r;
                    if (vorher[neu] == -2) {
                        vorher[neu] = zustand;
                        schlange[ende++] = neu;
                        if (ziel[nx][ny] == -1 && (nx != x || ny != y))
                            ziel[nx][ny] = neu;
                    }
                }
            }
            if (anfang == ende)
                break;
            zustand = schlange[anfang++];
            lage.kistex = zustand / 4 / dimY;
            lage.kistey = zustand / 4 % dimY;
            // Nach dem Push steht der Spieler dort, wo die Kiste vorher stand.
            spielerx = lage.kistex - Dijkstra.dx[zustand % 4];
            spielery = lage.kistey - Dijkstra.dy[zustand % 4];
        }
    }

    public boolean feldErreichbar(int x, int y) {
        return ziel != null && ziel[x][y] >= 0;
    }

    /**
     * The schritt-th push (from 1) to (zielx, ziely); x == -1 past the last push or where the box
     * cannot get there.
     */
    public Pfeil wegZuFeld(int zielx, int ziely, int schritt) {
        if (!feldErreichbar(zielx, ziely))
            return new Pfeil(-1, -1, -1);
        int anzahl = 0;
        for (int z = ziel[zielx][ziely]; z >= 0; z = vorher[z])
            anzahl++;
        if (schritt < 1 || schritt > anzahl)
            return new Pfeil(-1, -1, -1);
        int z = ziel[zielx][ziely];
        for (int i = anzahl; i > schritt; i--)
            z = vorher[z];
        int r = z % 4;
        return new Pfeil(z / 4 / dimY - 2 * Dijkstra.dx[r], z / 4 % dimY - 2 * Dijkstra.dy[r], r);
    }

    /**
     * The level with the box at (kistex, kistey): its first cell counts as free once it has left.
     */
    static class Verschoben implements UniversalLevel {
        UniversalLevel level;
        int erstex, erstey, kistex, kistey;

        Verschoben(UniversalLevel level, int x, int y) {
            this.level = level;
            erstex = kistex = x;
            erstey = kistey = y;
        }

        public int getDimX() {
            return level.getDimX();
        }

        public int getDimY() {
            return level.getDimY();
        }

        public int getSpielerX() {
            return level.getSpielerX();
        }

        public int getSpielerY() {
            return level.getSpielerY();
        }

        public boolean begehbar(int x, int y) {
            if (x == kistex && y == kistey)
                return false;
            return (x == erstex && y == erstey) || level.begehbar(x, y);
        }
    }
}
