/**
 * One push: the player stands at (x, y) and pushes in richtung (0 down, 1 up, 2 right, 3 left).
 * x == -1 means there is no push.
 */
public class Pfeil {
    int x;
    int y;
    int richtung;

    Pfeil(int x, int y, int richtung) {
        this.x = x;
        this.y = y;
        this.richtung = richtung;
    }
}
