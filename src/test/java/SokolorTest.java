/*
 * Plays the sokolor applet inside an AppletHost frame by passing AWT 1.0 Event objects straight to
 * handleEvent, then checks the sokobankolo state (level index, player cell, struktur grid, step
 * and push counts) and pixels of hauptbild. Each test gets a fresh host and level 0 from @Before,
 * and @After waits for replay threads before disposing the frame. Helpers turn grid cells into
 * screen points on a 23-pixel raster offset by startx/starty, and button numbers into centres of
 * buttonpositionen rectangles shifted right by 352. Mouse walks and pushes run on replay threads,
 * so those tests call warte before reading any state.
 */
import static org.junit.Assert.*;

import java.awt.Event;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Plays the game as stubs/AppletHost starts it, with AWT 1.0 events as AWT sends them. */
public class SokolorTest {
    /**
     * RGB values compared with pixel(), which masks off the alpha byte.
     */
    static final int SCHIEBER = 0xE0E0E0, VERBINDUNG = 0x50C8C8, BODEN = 0x2F3F4F, GESCHAFFT = 0xE6B422;
    static final int PANEL = 0x1E2846, HOVER = 0x28507A, GEDRUECKT = 0x5A1E1E;
    AppletHost host;
    sokolor spiel;
    sokobankolo s;

    @Before
    public void starte() throws Exception {
        host = new AppletHost(new File("").getAbsoluteFile().toURI().toURL());
        host.starte();
        spiel = host.spiel;
        s = spiel.mySokoban;
    }

    @After
    public void schliesse() throws Exception {
        // Lets any replay thread finish before the frame goes away; it fails the test if one is
        // still alive after 10 seconds.
        warte();
        host.dispose();
    }

    void taste(int... tasten) {
        // Codes of 1000 and up, such as Event.UP or Event.LEFT, go out as KEY_ACTION, the AWT 1.0
        // form for action keys; characters such as '+', '\n' or '\010' go out as KEY_PRESS.
        for (int key : tasten)
            spiel.handleEvent(new Event(spiel, 0, key >= 1000 ? Event.KEY_ACTION : Event.KEY_PRESS, 0, 0, key, 0));
    }

    void klick(int x, int y, int modifiers) {
        // Down and up arrive at the same point with the same modifiers; in AWT 1.0, META_MASK
        // marks a right-button click.
        spiel.handleEvent(new Event(spiel, 0, Event.MOUSE_DOWN, x, y, 0, modifiers));
        spiel.handleEvent(new Event(spiel, 0, Event.MOUSE_UP, x, y, 0, modifiers));
    }

    void klickZelle(int x, int y) {
        // Aims at the cell centre: cell (4,3) becomes (startx + 103, starty + 80).
        klick(spiel.startx + x * 23 + 11, spiel.starty + y * 23 + 11, 0);
    }

    void knopf(int nummer, int modifiers) {
        int[][] p = spiel.buttonpositionen[nummer - 1];
        // Each entry holds two corners relative to the panel at x 352; corners (10,20) and (70,40)
        // would give a click at (392,30).
        klick(352 + (p[0][0] + p[1][0]) / 2, (p[0][1] + p[1][1]) / 2, modifiers);
    }

    BufferedImage bild() {
        // Copies hauptbild into an RGB image of the applet's 500x450 size so getRGB can be read
        // whatever image type hauptbild has.
        BufferedImage b = new BufferedImage(500, 450, BufferedImage.TYPE_INT_RGB);
        b.getGraphics().drawImage(spiel.hauptbild, 0, 0, null);
        return b;
    }

    int pixel(int x, int y) {
        return bild().getRGB(x, y) & 0xFFFFFF;
    }

    int pixelZelle(int x, int y) {
        return pixel(spiel.startx + x * 23 + 11, spiel.starty + y * 23 + 11);
    }

    boolean weissImBrett() {
        BufferedImage b = bild();
        // Scans the board area, x 0 to 351 and y 32 to 239, for pure white pixels, which the help
        // text draws there.
        for (int x = 0; x < 352; x++)
            for (int y = 32; y < 240; y++)
                if ((b.getRGB(x, y) & 0xFFFFFF) == 0xFFFFFF)
                    return true;
        return false;
    }

    void warte() throws InterruptedException {
        // Joins every live thread of either replay class, up to 10 seconds each.
        for (Thread t : Thread.getAllStackTraces().keySet())
            if (t instanceof ZuegeAbspielenKolo || t instanceof PushZuegeAbspielenKolo) {
                t.join(10000);
                assertFalse("replay thread still running", t.isAlive());
            }
    }

    void spieler(int x, int y) {
        // Compares "x,y" strings so a failure shows both coordinates at once.
        assertEquals(x + "," + y, s.aktlevel.spielerx + "," + s.aktlevel.spielery);
    }

    @Test
    public void startZeigtLevelEins() {
        assertEquals(0, s.aktuelleslevel);
        assertEquals("First steps", s.aktlevel.titel);
        assertEquals("Max Mustermann", s.aktlevel.autor);
        assertEquals(0, s.anzahlderpushes);
        assertEquals(0, s.anzahlderschritte);
        assertEquals(SCHIEBER, pixelZelle(4, 3));
    }

    @Test
    public void pfeiltastenSchiebenEineKisteWandUndKisteBlockieren() {
        // From (4,3), two steps left reach (2,3), and UP pushes the box from (2,2) to (2,1).
        taste(Event.LEFT, Event.LEFT, Event.UP);
        assertEquals('b', s.aktlevel.struktur[2][1]);
        assertEquals(' ', s.aktlevel.struktur[2][2]);
        assertEquals(1, s.anzahlderpushes);
        // The second UP is blocked, so the step count stays at 3.
        taste(Event.UP);
        spieler(2, 2);
        assertEquals(3, s.anzahlderschritte);
        // After '+', one of the two moves is blocked in the new level, so only one step counts.
        taste('+', Event.UP, Event.LEFT);
        spieler(4, 2);
        assertEquals(1, s.anzahlderschritte);
        assertEquals(0, s.anzahlderpushes);
    }

    @Test
    public void undoNimmtSchrittUndPushZurueck() {
        // Undo on an untouched level changes nothing.
        taste('\010');
        assertEquals(0, s.anzahlderschritte);
        taste(Event.LEFT, Event.LEFT, Event.UP, '\010');
        assertEquals('b', s.aktlevel.struktur[2][2]);
        assertEquals(' ', s.aktlevel.struktur[2][1]);
        assertEquals(0, s.anzahlderpushes);
        spieler(2, 3);
        // Button 5 and a right-click at (100,300) each take back one more step, ending at the
        // start cell with 0 steps.
        knopf(5, 0);
        spieler(3, 3);
        klick(100, 300, Event.META_MASK);
        spieler(4, 3);
        assertEquals(0, s.anzahlderschritte);
    }

    @Test
    public void neustartSetztLevelZurueck() {
        // '\n' restarts the level, putting the box back and clearing pushes; button 3 does the
        // same.
        taste(Event.LEFT, Event.LEFT, Event.UP, '\n');
        spieler(4, 3);
        assertEquals('b', s.aktlevel.struktur[2][2]);
        assertEquals(0, s.anzahlderpushes);
        taste(Event.DOWN);
        knopf(3, 0);
        spieler(4, 3);
        assertEquals(0, s.anzahlderschritte);
    }

    @Test
    public void levelwechselBleibtInDenGrenzen() {
        // '-' at level 0 stays at 0, and a second forward move from level 2 stays at 2.
        taste('-');
        assertEquals(0, s.aktuelleslevel);
        taste('+');
        assertEquals("Two colours", s.aktlevel.titel);
        knopf(2, 0);
        taste('+');
        assertEquals(2, s.aktuelleslevel);
        assertEquals("The long way", s.aktlevel.titel);
        knopf(1, 0);
        assertEquals(1, s.aktuelleslevel);
        // With META_MASK, button 1 goes from 1 to 0 and button 2 goes from 0 straight to 2.
        knopf(1, Event.META_MASK);
        assertEquals(0, s.aktuelleslevel);
        knopf(2, Event.META_MASK);
        assertEquals(2, s.aktuelleslevel);
    }

    @Test
    public void hilfeZeigtTextUndSchliesstBeimKlick() {
        knopf(4, 0);
        assertTrue(spiel.hilfemodus);
        assertTrue(spiel.myHilfe.zeilen[spiel.myHilfe.anzahlderzeilen - 2].startsWith("Copyright"));
        assertTrue(weissImBrett());
        // A click anywhere closes help without moving the player.
        klickZelle(1, 1);
        assertFalse(spiel.hilfemodus);
        assertFalse(weissImBrett());
        spieler(4, 3);
    }

    @Test
    public void klickAufBodenGehtDenKuerzestenWeg() throws Exception {
        // From (4,3) to (1,1) the path is 3 steps across and 2 up, so 5 steps.
        klickZelle(1, 1);
        warte();
        spieler(1, 1);
        assertEquals(5, s.anzahlderschritte);
        assertEquals(0, s.anzahlderpushes);
    }

    @Test
    public void unerreichbarerBodenAendertNichts() throws Exception {
        // In level 2, cell (5,1) cannot be reached, so the player stays at (3,3).
        taste('+', '+');
        klickZelle(5, 1);
        warte();
        spieler(3, 3);
        assertEquals(0, s.anzahlderschritte);
    }

    @Test
    public void klickAufKisteUndZielSchiebtSie() throws Exception {
        // Clicking the box selects it, and (4,1) is drawn in the colour for a cell the box can
        // reach.
        klickZelle(5, 2);
        assertEquals(VERBINDUNG, pixelZelle(4, 1));
        // Two pushes to the left take the box from (5,2) to (3,2); the count of 5 includes the
        // walk to (6,2) and both pushes.
        klickZelle(3, 2);
        warte();
        assertEquals('b', s.aktlevel.struktur[3][2]);
        assertEquals('b', s.aktlevel.struktur[2][2]);
        assertEquals(' ', s.aktlevel.struktur[5][2]);
        assertEquals(2, s.anzahlderpushes);
        assertEquals(5, s.anzahlderschritte);
    }

    @Test
    public void zwischenPushesGehtDerSpielerUmDieKisteUndIhrErstesFeldWirdFrei() throws Exception {
        taste('+');
        klickZelle(3, 2);
        // Clicking a cell the box cannot reach clears the selection, and (4,1) is drawn as plain
        // floor again.
        klickZelle(0, 0);
        assertEquals(BODEN, pixelZelle(4, 1));
        // The box goes from (3,2) to (5,2) in 4 pushes, so the player must walk around it between
        // pushes.
        klickZelle(3, 2);
        klickZelle(5, 2);
        warte();
        assertEquals('g', s.aktlevel.struktur[5][2]);
        assertEquals("bbg", "" + s.aktlevel.struktur[2][2] + s.aktlevel.struktur[6][3] + s.aktlevel.struktur[5][4]);
        assertEquals(4, s.anzahlderpushes);
    }

    @Test
    public void festeKisteHatKeinZiel() {
        taste('+', '+');
        // The box at (1,1) cannot move, so the options are shown but every cell of a 15x15 area
        // reports no target.
        klickZelle(1, 1);
        assertTrue(spiel.displaypushingoptions);
        for (int x = 0; x < 15; x++)
            for (int y = 0; y < 15; y++)
                assertFalse(spiel.boxpushingoptions.feldErreichbar(x, y));
    }

    @Test
    public void geloestZeigtBildIgnoriertZuegeUndKlickOeffnetNaechstes() {
        // Five moves solve level 0.
        taste(Event.RIGHT, Event.RIGHT, Event.UP, Event.LEFT, Event.LEFT);
        assertTrue(s.geschafft);
        assertEquals(GESCHAFFT, pixel(90, 160));
        // On a solved level, moves and undo are ignored, so the count stays at 5.
        taste(Event.DOWN, '\010');
        assertEquals(5, s.anzahlderschritte);
        // A click on a solved level opens level 1.
        klickZelle(1, 1);
        assertEquals(1, s.aktuelleslevel);
        assertFalse(s.geschafft);
    }

    @Test
    public void eineFarbeZusammenReichtNicht() {
        // GeschafftColor('b') holds once every b box is placed, but the level also needs its other
        // colour.
        taste('+', Event.UP, Event.RIGHT, Event.RIGHT, Event.RIGHT, Event.DOWN, Event.LEFT, Event.LEFT, Event.LEFT, Event.LEFT);
        assertEquals('b', s.aktlevel.struktur[2][3]);
        assertTrue(s.GeschafftColor('b'));
        assertFalse(s.geschafft);
    }

    @Test
    public void schiebenEndetWennUnterwegsGeloest() throws Exception {
        // The chosen target lies past the point where the level is solved, yet geschafft is set
        // once replay ends.
        klickZelle(5, 2);
        klickZelle(1, 2);
        warte();
        assertTrue(s.geschafft);
    }

    @Test
    public void knoepfeLeuchtenBeiMausUndDruck() {
        // The button under (431,77) shows HOVER, shows GEDRUECKT while pressed, and returns to
        // PANEL when the mouse leaves, even with the button still down.
        spiel.handleEvent(new Event(spiel, 0, Event.MOUSE_MOVE, 431, 77, 0, 0));
        assertEquals(HOVER, pixel(431, 77));
        spiel.handleEvent(new Event(spiel, 0, Event.MOUSE_DOWN, 431, 77, 0, 0));
        assertEquals(GEDRUECKT, pixel(431, 77));
        spiel.handleEvent(new Event(spiel, 0, Event.MOUSE_MOVE, 420, 400, 0, 0));
        assertEquals(PANEL, pixel(431, 77));
    }

    @Test
    public void linkGehtAnShowDocument() {
        PrintStream alt = System.out;
        ByteArrayOutputStream aus = new ByteArrayOutputStream();
        // AppletHost prints each showDocument call, so System.out is captured here and restored in
        // finally.
        System.setOut(new PrintStream(aus, true));
        try {
            klick(200, 10, 0);
            klick(200, 400, 0);
        } finally {
            System.setOut(alt);
        }
        // The one-argument call reports target "_self"; the other click passes a named target.
        assertTrue(aus.toString().contains("showDocument http://www.puzzle-site.example _self"));
        assertTrue(aus.toString().contains("showDocument http://www.puzzle-site.example PUZZLE SITE"));
    }

    @Test
    public void levelsNurVonDenGenanntenSeiten() throws Exception {
        // Only the second base, the one that passes the contains check, yields loaded levels; the
        // other leaves levels null.
        for (String basis : new String[] {"http://elsewhere.example/", "http://www.box-game.example/spiel.html"}) {
            AppletHost fremd = new AppletHost(new URL(basis));
            fremd.spiel.initialisiereVariablen();
            fremd.spiel.ladeLevels();
            assertEquals(basis.contains("box-game"), fremd.spiel.mySokoban.levels != null);
            fremd.dispose();
        }
    }

    @Test
    public void kaputteLeveldateiGibtFalse() {
        // The file announces 1 level, but its next line is not a level, so LadeLevels returns
        // false.
        assertFalse(new sokobankolo().LadeLevels(new ByteArrayInputStream("1\nkein Level\n".getBytes())));
    }
}
