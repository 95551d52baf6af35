/**
 * A level grid as the path searches Dijkstra and BoxPushingOptions see it.
 */
public interface UniversalLevel {
    int getDimX();

    int getDimY();

    int getSpielerX();

    int getSpielerY();

    boolean begehbar(int x, int y);
}
