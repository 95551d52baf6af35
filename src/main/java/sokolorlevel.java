/**
 * Level grid with a fixed 15×15 size. breite and hoehe give the used part, while getDimX and
 * getDimY always report 15.
 */
public class sokolorlevel implements UniversalLevel {
    public char[][] struktur;
    public int spielerx;
    public int spielery;
    public int breite;
    public int hoehe;
    public String titel;
    public String autor;
    static char cschieber = '@';
    static char cmauer = '#';
    static char cleerzeichen = ' ';


    public void set(int x, int y, char c) {
        struktur[x][y] = c;
    }

    public int getSpielerY() {
        return spielery;
    }

    public char get(int x, int y) {
        return struktur[x][y];
    }

    /**
     * Every cell starts as empty floor.
     */
    sokolorlevel() {
        struktur = new char[15][15];
        for (int x = 0; x < 15; x++) {
            for (int y = 0; y < 15; y++) {
                struktur[x][y] = ' ';
            }
        }
    }

    public int getDimY() {
        return 15;
    }

    /**
     * Unlike begehbar, this treats boxes as passable; only walls block.
     */
    public boolean begehbarAllgemein(int x, int y) {
        if (struktur[x][y] == cmauer)
            return false;
        return true;
    }

    public int getSpielerX() {
        return spielerx;
    }

    public int getDimX() {
        return 15;
    }

    // In Sokolor muss man definieren, dass etwas, was auch begehbar - aber nicht bewegbar ist, unbegehbar ist.
    // Sonst wuerde der Pfadfindealgorith den Weg durch Etwas sowie das Durchschieben dort hindurch finden
    public boolean begehbar(int x, int y) {
        if (struktur[x][y] == cleerzeichen || struktur[x][y] == cschieber) return true;
        return false;
    }

    /**
     * Any character other than floor, player or wall is a box.
     */
    public boolean bewegbar(int x, int y) {
        if (struktur[x][y] != cleerzeichen && struktur[x][y] != cschieber && struktur[x][y] != cmauer) return true;
        return false;
    }
}
