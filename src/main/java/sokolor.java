/*
 * A colour-box Sokoban game runs as an applet on a grid of up to 15 by 15 cells, drawn into a 500
 * by 450 off-screen image that paint copies to the screen. init builds the side-panel button map,
 * loads the images, help text and levels, then draws the start position. Key and mouse handlers
 * change the game model in mySokoban and redraw through ZeichneLevel, which repaints only cells
 * the model flags as changed unless allesveraendert asks for a full redraw. Clicking a box shows
 * its push targets; clicking a target or an empty cell starts a replay thread that moves via
 * nextMove or geheZuXY. While threadrunning is true, each input handler returns false.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;

public class sokolor extends Applet {
    /**
     * Off-screen buffer created in ladeBilder; every drawing goes through screen, its Graphics,
     * and paint only copies this image.
     */
    Image hauptbild;
    /**
     * Static and null until ladeBilder runs, so nothing may draw before ladeBilder in init.
     */
    static Graphics screen;
    static Image hintergrund;
    static Image geschafft;
    static Image[] buttons;
    static Image[] elemente;
    /**
     * Minimum milliseconds between two animated moves, kept by the waiting loops in nextMove and
     * geheZuXY.
     */
    static final long animspeed = 30;
    /**
     * Indices into elemente; ZeichneLevel maps each level character to one of these to pick the
     * tile image.
     */
    int mauer = 0;
    int schieber = 1;
    int kiste1 = 2;
    int kiste2 = 3;
    int kiste3 = 4;
    int kiste4 = 5;
    int verbindung = 6;
    int startx, starty;
    /**
     * Characters stored in aktlevel.struktur: player, wall, empty cell and the four box colours.
     */
    char cschieber = '@';
    char cmauer = '#';
    char cleerzeichen = ' ';
    char ckiste1 = 'b';
    char ckiste2 = 'g';
    char ckiste3 = 'y';
    char ckiste4 = 'r';
    /**
     * True while a button shows its hover or pressed image, so mausoperationen knows to restore it
     * first.
     */
    boolean mausaufbutton = false;
    /**
     * While true, a click only draws the panel and board; zeigeStartSituation clears it at the end
     * of init.
     */
    boolean start = true;
    /**
     * Button hit by the last mouse event, 1-based, or 0 for none; mouseUp switches on it.
     */
    int mausaufbuttonnr;
    int anzahlderbuttons = 5;
    /**
     * Indexed as [button][corner][axis]: corner 0 is top-left and 1 bottom-right, x relative to
     * the panel that starts at screen x 352.
     */
    int[][][] buttonpositionen;
    Font standardschrift = new Font("Times", Font.PLAIN, 12);
    int levelnummer = 1;
    sokobankolo mySokoban;
    hilfe myHilfe;
    String dateiverzeichnis = "files2/";
    /**
     * True while the targets of a clicked box are highlighted; setting lastdisplaypushingops asks
     * the next ZeichneLevel to drop the highlight and repaint those cells once.
     */
    boolean displaypushingoptions = false;
    boolean lastdisplaypushingops = false;
    boolean hilfemodus = false;
    /**
     * volatile so the event handlers see a change made on another thread without locking.
     */
    volatile boolean threadrunning = false;
    BoxPushingOptions boxpushingoptions;
    Dijkstra kleinerDijkstra;
    /**
     * Target cell and push counter read by nextMove; mouseUp sets them and resets schritt before
     * starting a push replay.
     */
    int zielx, ziely;
    int schritt;

    /**
     * Plays one push of the path to (zielx, ziely): it walks the player to the push position, then
     * pushes once. Returns false when wegZuFeld reports x == -1, or once the level is solved (makeMove
     * then ignores every step, and the walk would never arrive), which ends the replay. schritt must
     * be 1 before the first call.
     */
    public synchronized boolean nextMove() {
        // Start time of this push, used for the delay below.
        long time = new Date().getTime();
        Pfeil pfeil = boxpushingoptions.wegZuFeld(zielx, ziely, schritt++);
        if (pfeil.x == -1 || mySokoban.geschafft)
            return false;
        geheZuXY(pfeil.x, pfeil.y);
        // richtung 0 to 3 become the AWT key codes DOWN, UP, RIGHT and LEFT, which makeMove takes
        // like keyDown keys.
        switch (pfeil.richtung) {
            case 0:
                mySokoban.makeMove(Event.DOWN);
                break;
            case 1:
                mySokoban.makeMove(Event.UP);
                break;
            case 2:
                mySokoban.makeMove(Event.RIGHT);
                break;
            case 3:
                mySokoban.makeMove(Event.LEFT);
                break;
        }
        while ((new Date().getTime() - time) < animspeed) ;
        ZeichneLevel(false);
        if (pfeil.x == -1)
            return false;
        return true;
    }

    public boolean keyDown(Event evt, int key) {
        // Returning false leaves keys unhandled while a replay thread moves the player.
        if (threadrunning)
            return false;
        // Arrow keys go straight to makeMove; every branch sets lastdisplaypushingops so any box
        // highlight disappears on the next redraw.
        if (key == Event.UP || key == Event.DOWN || key == Event.RIGHT || key == Event.LEFT) {
            mySokoban.makeMove(key);
            lastdisplaypushingops = true;
            ZeichneLevel(false);
        } else if (key == '+') {
            mySokoban.changeLevel(1);
            lastdisplaypushingops = true;
            ZeichneLevel(true);
        } else if (key == '-') {
            mySokoban.changeLevel(-1);
            lastdisplaypushingops = true;
            ZeichneLevel(true);
        } else if (key == '\n') {
            mySokoban.InitLevel(mySokoban.aktuelleslevel);
            lastdisplaypushingops = true;
            ZeichneLevel(false);
        } else if (key == '\010') {
            mySokoban.Undo();
            lastdisplaypushingops = true;
            ZeichneLevel(false);
        }
        return true;
    }

    void initialisiereVariablen() {
        mySokoban = new sokobankolo();
        myHilfe = new hilfe();
        // Button index i is reported as i + 1, which mouseUp maps to 1 previous level, 2 next
        // level, 3 restart, 4 help, 5 undo. Example: button 0 spans panel x 62 to 96 and y 60 to
        // 95, that is screen x 414 to 448.
        buttonpositionen = new int[anzahlderbuttons][2][2];
        buttonpositionen[0][0][0] = 62;
        buttonpositionen[0][0][1] = 60;
        buttonpositionen[0][1][0] = 96;
        buttonpositionen[0][1][1] = 95;
        buttonpositionen[1][0][0] = 97;
        buttonpositionen[1][0][1] = 60;
        buttonpositionen[1][1][0] = 131;
        buttonpositionen[1][1][1] = 95;
        buttonpositionen[2][0][0] = 12;
        buttonpositionen[2][0][1] = 192;
        buttonpositionen[2][1][0] = 92;
        buttonpositionen[2][1][1] = 211;
        buttonpositionen[3][0][0] = 44;
        buttonpositionen[3][0][1] = 222;
        buttonpositionen[3][1][0] = 105;
        buttonpositionen[3][1][1] = 241;
        buttonpositionen[4][0][0] = 63;
        buttonpositionen[4][0][1] = 252;
        buttonpositionen[4][1][0] = 133;
        buttonpositionen[4][1][1] = 271;
        // Starts with a BoxPushingOptions built without a level; a click on a box replaces it.
        boxpushingoptions = new BoxPushingOptions();
    }

    public int mausoperationen(int x, int y, int bild) {
        // First puts back the normal look of the last highlighted button by copying its rectangle
        // from buttons[0].
        if (mausaufbutton) {
            int i = mausaufbuttonnr - 1;
            screen.drawImage(buttons[0], buttonpositionen[i][0][0] + 352, buttonpositionen[i][0][1], buttonpositionen[i][1][0] + 352, buttonpositionen[i][1][1], buttonpositionen[i][0][0], buttonpositionen[i][0][1], buttonpositionen[i][1][0], buttonpositionen[i][1][1], this);
            mausaufbutton = false;
        }
        // Bounds are inclusive; e.g. x = 420, y = 70 gives panelx 68, inside button 0, so the
        // method returns 1.
        int panelx = x - 352;
        int getroffen = 0;
        for (int i = 0; i < anzahlderbuttons; i++) {
            if (buttonpositionen[i][0][0] <= panelx && buttonpositionen[i][1][0] >= panelx && buttonpositionen[i][0][1] <= y && buttonpositionen[i][1][1] >= y) {
                // bild 1 is the hover image used by mouseMove and mouseUp, bild 2 the pressed
                // image used by mouseDown.
                screen.drawImage(buttons[bild], buttonpositionen[i][0][0] + 352, buttonpositionen[i][0][1], buttonpositionen[i][1][0] + 352, buttonpositionen[i][1][1], buttonpositionen[i][0][0], buttonpositionen[i][0][1], buttonpositionen[i][1][0], buttonpositionen[i][1][1], this);
                mausaufbutton = true;
                getroffen = i + 1;
            }
        }
        return getroffen;
    }

    public void paint(Graphics g) {
        g.drawImage(hauptbild, 0, 0, this);
    }

    public boolean mouseUp(Event evt, int x, int y) {
        if (threadrunning)
            return false;
        // A release below y 383 opens the site page, then the checks below still run.
        if (y > 383) {
            try {
                getAppletContext().showDocument(new URL("http://www.puzzle-site.example"), "PUZZLE SITE");
            } catch (Exception exc) {
            }
        }
        // x above 351 is the button panel; a right click (see below) makes the level buttons jump
        // by 10.
        if (x > 351 && !start) {
            mausaufbuttonnr = mausoperationen(x, y, 1);
            int schritte = 1;
            // Exactly Event.META_MASK, which AWT sets for a right click; it makes the level buttons
            // jump by 10.
            if (evt.modifiers == Event.META_MASK) {
                schritte = 10;
            }
            switch (mausaufbuttonnr) {
                case 1:
                    mySokoban.changeLevel(-schritte);
                    lastdisplaypushingops = true;
                    ZeichneLevel(true);
                    break;
                case 2:
                    mySokoban.changeLevel(schritte);
                    lastdisplaypushingops = true;
                    ZeichneLevel(true);
                    break;
                case 3:
                    mySokoban.InitLevel(mySokoban.aktuelleslevel);
                    lastdisplaypushingops = true;
                    ZeichneLevel(false);
                    break;
                case 4:
                    mySokoban.allesveraendert = true;
                    hilfemodus = true;
                    ZeigeHilfe();
                    break;
                case 5:
                    mySokoban.Undo();
                    lastdisplaypushingops = true;
                    ZeichneLevel(false);
                    break;
            }
        } else if (!start && y < 32) {
            URL url = null;
            try {
                url = new URL("http://www.puzzle-site.example");
            } catch (MalformedURLException e1) {
            }
            getAppletContext().showDocument(url);
        } else if (!start) {
            // In help mode any board click only leaves help and forces a full redraw.
            if (hilfemodus) {
                hilfemodus = false;
                mySokoban.allesveraendert = true;
                ZeichneLevel(false);
                return true;
            }
            if (evt.modifiers == Event.META_MASK) {
                mySokoban.Undo();
                lastdisplaypushingops = true;
                ZeichneLevel(false);
            } else {
                // Once solved, a click on the board moves on to the next level.
                if (mySokoban.geschafft) {
                    mySokoban.changeLevel(1);
                    ZeichneLevel(true);
                } else {
                    // Same centring as ZeichneLevel: the board area is 345 px wide with 23 px
                    // cells. Example: breite 10 gives startx = 6 + (345 - 230) / 2 = 63, so a
                    // click at x 100 hits column (100 - 63) / 23 = 1.
                    startx = 6 + (345 - mySokoban.aktlevel.breite * 23) / 2;
                    starty = 32 + (345 - mySokoban.aktlevel.hoehe * 23) / 2;
                    int x2 = (x - startx) / 23;
                    int y2 = (y - starty) / 23;
                    // Columns and rows beyond 0 to 14 lie outside the 15 by 15 struktur array, so
                    // the click only clears the highlight.
                    if (x2 < 0 || y2 < 0 || x2 > 14 || y2 > 14) {
                        lastdisplaypushingops = true;
                        ZeichneLevel(false);
                        return true;
                    } else if (displaypushingoptions && boxpushingoptions.feldErreichbar(x2, y2)) {
                        schritt = 1;
                        zielx = x2;
                        ziely = y2;
                        lastdisplaypushingops = true;
                        PushZuegeAbspielenKolo wiedergabe = new PushZuegeAbspielenKolo(this);
                        wiedergabe.start();
                        return true;
                    } else if (mySokoban.aktlevel.struktur[x2][y2] != cleerzeichen
                            && mySokoban.aktlevel.struktur[x2][y2] != cschieber
                            && mySokoban.aktlevel.struktur[x2][y2] != cmauer) {
                        boxpushingoptions = new BoxPushingOptions(mySokoban.aktlevel, x2, y2);
                        displaypushingoptions = true;
                        mySokoban.allesveraendert = true;
                        ZeichneLevel(false);
                    } else {
                        lastdisplaypushingops = true;
                        // An empty cell starts a walk there on a new thread; a wall or the player
                        // cell only redraws.
                        if (mySokoban.aktlevel.struktur[x2][y2] == cleerzeichen) {
                            ZuegeAbspielenKolo wiedergabe = new ZuegeAbspielenKolo(this, x2, y2);
                            wiedergabe.start();
                        }
                        ZeichneLevel(false);
                    }
                }
            }
        } else {
            // First click after loading: draw panel and board.
            start = false;
            screen.drawImage(buttons[0], 352, 0, this);
            screen.drawImage(hintergrund, 0, 0, this);
            ZeichneLevel(true);
        }
        repaint();
        return true;
    }

    public void ZeigeHilfe() {
        screen.setColor(Color.white);
        screen.drawImage(hintergrund, 0, 0, this);
        // Help lines are drawn 12 px apart from y 45 over the board background; callers set
        // allesveraendert so leaving help redraws every cell.
        for (int i = 0; i < myHilfe.anzahlderzeilen; i++) {
            screen.drawString(myHilfe.zeilen[i], 10, 45 + i * 12);
        }
        repaint();
    }

    public void destroy() {
        hauptbild.flush();
    }

    public void zeigeStartSituation() {
        start = false;
        screen.drawImage(buttons[0], 352, 0, this);
        screen.drawImage(hintergrund, 0, 0, this);
        ZeichneLevel(true);
        repaint();
    }

    Image loadImage(String name, MediaTracker mt, int id) {
        Image img = null;
        // Reads the resource fully in 512-byte chunks, builds the image from the bytes and
        // registers it with the tracker under id so ladeBilder can wait for it.
        try (InputStream ins = getClass().getResourceAsStream(name)) {
            if (ins == null) {
                System.err.println("Image " + name + " not found.");
                // A missing resource yields null and is not added to the tracker.
                return null;
            }
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] data = new byte[512];
            int read = 0;
            while ((read = ins.read(data, 0, data.length)) >= 0) {
                bos.write(data, 0, read);
            }
            img = Toolkit.getDefaultToolkit().createImage(bos.toByteArray());
            mt.addImage(img, id);
        } catch (IOException e) {
            System.err.println("Unable to read image: " + name);
            e.printStackTrace();
        }
        return img;
    }

    /**
     * Overridden so AWT does not clear the applet before paint; the buffer already covers the
     * area.
     */
    public void update(Graphics g) {
        paint(g);
    }

    public void ladeLevels() {
        // Levels are loaded only when the page comes from one of the two known sites or from a
        // local file; otherwise LadeLevels is not called.
        if (getDocumentBase().toString().startsWith("http://www.puzzle-site.example/") || getDocumentBase().toString().startsWith("file:/") || getDocumentBase().toString().startsWith("http://www.box-game.example/")) {
            mySokoban.LadeLevels(getClass().getResourceAsStream(dateiverzeichnis + "levels.gif"));
        }
    }

    public String getAppletInfo() {
        return "SOKOBLUE java Copyright 2000 by Sample Author";
    }

    public boolean mouseDown(Event evt, int x, int y) {
        if (threadrunning)
            return false;
        if (x > 351 && !start) {
            // Shows the pressed image on the button under the cursor; the action itself waits for
            // mouseUp.
            mausaufbuttonnr = mausoperationen(x, y, 2);
        }
        repaint();
        return true;
    }

    /**
     * Walks the player to (x, y) one animated step at a time using paths computed from the target.
     */
    public synchronized void geheZuXY(int x, int y) {
        long time = new Date().getTime();
        // Built from the target, so welcheRichtungzumStart answers with the direction to take from
        // the player's current cell.
        kleinerDijkstra = new Dijkstra(mySokoban.aktlevel, x, y);
        int welcherWeg;
        do {
            // The result goes straight to makeMove like a key code; 0 ends the walk, covering
            // arrival and no path.
            welcherWeg = kleinerDijkstra.welcheRichtungzumStart(mySokoban.aktlevel.spielerx, mySokoban.aktlevel.spielery);
            if (welcherWeg == 0)
                return;
            mySokoban.makeMove(welcherWeg);
            while ((new Date().getTime() - time) < animspeed) ;
            time = new Date().getTime();
            ZeichneLevel(false);
        } while ((mySokoban.aktlevel.spielerx != x || mySokoban.aktlevel.spielery != y) && welcherWeg != 0);
    }

    void ladeBilder() {
        MediaTracker tracker = new MediaTracker(this);
        hintergrund = loadImage(dateiverzeichnis + "hintergrund.gif", tracker, 0);
        geschafft = loadImage(dateiverzeichnis + "geschafft.gif", tracker, 1);
        // Tracker ids run from 0 to 11, one per image, so waitForAll covers all of them.
        buttons = new Image[3];
        buttons[0] = loadImage(dateiverzeichnis + "hintergrund1.gif", tracker, 2);
        buttons[1] = loadImage(dateiverzeichnis + "hintergrund2.gif", tracker, 3);
        buttons[2] = loadImage(dateiverzeichnis + "hintergrund3.gif", tracker, 4);
        elemente = new Image[7];
        elemente[mauer] = loadImage(dateiverzeichnis + "mauer.gif", tracker, 5);
        elemente[schieber] = loadImage(dateiverzeichnis + "schieber.gif", tracker, 6);
        elemente[kiste1] = loadImage(dateiverzeichnis + "kiste1.gif", tracker, 7);
        elemente[kiste2] = loadImage(dateiverzeichnis + "kiste2.gif", tracker, 8);
        elemente[kiste3] = loadImage(dateiverzeichnis + "kiste3.gif", tracker, 9);
        elemente[kiste4] = loadImage(dateiverzeichnis + "kiste4.gif", tracker, 10);
        elemente[verbindung] = loadImage(dateiverzeichnis + "verbindung.gif", tracker, 11);
        try {
            // Blocks until every registered image has loaded; an interruption is only printed.
            tracker.waitForAll();
        } catch (InterruptedException e) {
            System.out.println(e);
        }
        // The buffer and screen are created only after the images, so ZeichneLevel and ZeigeHilfe
        // depend on this having run.
        hauptbild = createImage(500, 450);
        screen = hauptbild.getGraphics();
    }

    public void init()/*Wird beim Aufruf von Applet aufgerufen*/ {
        // Order matters: mySokoban and myHilfe are created first, images precede any drawing, and
        // levels must be loaded before zeigeStartSituation draws the current level.
        initialisiereVariablen();

        ladeBilder();

        ladeHilfeText();

        ladeLevels();

        zeigeStartSituation();
    }

    public void ZeichneLevel(boolean mitTexten) {
        // A pending request to drop the box highlight is carried out before drawing.
        if (lastdisplaypushingops) {
            displaypushingoptions = false;
        }

        startx = 6 + (345 - mySokoban.aktlevel.breite * 23) / 2;
        starty = 32 + (345 - mySokoban.aktlevel.hoehe * 23) / 2;
        screen.setColor(Color.white);
        // Each counter is refreshed by copying its blank panel patch from buttons[0] and drawing
        // the number, shifted left 3 px per digit to stay centred. Example: level index 9 shows
        // "10" at x 431 - 6 = 425.
        screen.drawImage(buttons[0], 397, 30, 467, 52, 45, 30, 115, 52, this);
        screen.drawString(Integer.toString(mySokoban.aktuelleslevel + 1), 431 - 3 * Integer.toString(mySokoban.aktuelleslevel + 1).length(), 46);
        screen.drawImage(buttons[0], 383, 286, 453, 308, 31, 286, 101, 308, this);
        screen.drawString(Integer.toString(mySokoban.anzahlderpushes), 417 - 3 * Integer.toString(mySokoban.anzahlderpushes).length(), 302);
        screen.drawImage(buttons[0], 413, 336, 483, 358, 61, 336, 131, 358, this);
        screen.drawString(Integer.toString(mySokoban.anzahlderschritte), 448 - 3 * Integer.toString(mySokoban.anzahlderschritte).length(), 352);
        // Title and author use a 10-point font, then the standard font is restored for the
        // counters.
        if (mitTexten) {
            screen.setFont(new Font("Times", Font.PLAIN, 10));
            screen.drawImage(buttons[0], 358, 114, 500, 128, 6, 114, 148, 128, this);
            screen.drawString(mySokoban.aktlevel.titel, 361, 125);
            screen.drawImage(buttons[0], 358, 146, 500, 160, 5, 146, 148, 160, this);
            screen.drawString(mySokoban.aktlevel.autor, 361, 157);
            screen.setFont(standardschrift);
        }
        if (mySokoban.allesveraendert == true) {
            screen.drawImage(hintergrund, 0, 0, this);
        }
        for (int x = 0; x < mySokoban.aktlevel.breite; x++) {
            for (int y = 0; y < mySokoban.aktlevel.hoehe; y++) {
                int i = -1;
                if (mySokoban.aktlevel.struktur[x][y] == cschieber) {
                    i = schieber;
                } else if (mySokoban.aktlevel.struktur[x][y] == cmauer) {
                    i = mauer;
                } else if (mySokoban.aktlevel.struktur[x][y] == ckiste1) {
                    i = kiste1;
                } else if (mySokoban.aktlevel.struktur[x][y] == ckiste2) {
                    i = kiste2;
                } else if (mySokoban.aktlevel.struktur[x][y] == ckiste3) {
                    i = kiste3;
                } else if (mySokoban.aktlevel.struktur[x][y] == ckiste4) {
                    i = kiste4;
                }
                // Reachable targets get the verbindung image on empty cells while highlighted, and
                // are marked changed both while shown and once after hiding so the highlight is
                // also erased.
                if (boxpushingoptions != null && boxpushingoptions.feldErreichbar(x, y)) { // Hiermit kann man erkennen, dass das Feld erreichbar ist
                    if (displaypushingoptions && i == -1) { // Falls man das Level sich aber nicht angesehen hat, wird nicht gezeichnet
                        i = verbindung;
                    }
                    if (displaypushingoptions || lastdisplaypushingops) { // Doch muss suf jedem Fall trotzdem neu gezeichnet werden, nachdem man das Level nicht mehr ansieht
                        mySokoban.veraendert[x][y] = true;
                    }
                }
                // A cell is redrawn by copying its 23 px patch from the background, then drawing
                // its element on top; errors while drawing are ignored.
                if (mySokoban.veraendert[x][y] == true || mySokoban.allesveraendert == true) {
                    try {
                        screen.drawImage(hintergrund, startx + x * 23, starty + y * 23, startx + x * 23 + 23, starty + y * 23 + 23, startx + x * 23, starty + y * 23, startx + x * 23 + 23, starty + y * 23 + 23, this);
                        if (i != -1) {
                            screen.drawImage(elemente[i], startx + x * 23, starty + y * 23, this);
                        }
                    } catch (Exception exception) {
                    }
                    mySokoban.veraendert[x][y] = false;
                }
            }
        }
        mySokoban.allesveraendert = false;
        lastdisplaypushingops = false;
        // The player is drawn last on every call, whatever the cell flags say.
        screen.drawImage(elemente[schieber], startx + mySokoban.aktlevel.spielerx * 23, starty + mySokoban.aktlevel.spielery * 23, this);
        // The solved overlay stays until the level changes, since geschafft is checked on each
        // redraw.
        if (mySokoban.geschafft) {
            screen.drawImage(geschafft, 80, 150, this);
        }
        repaint();
    }

    public void ladeHilfeText() {
        myHilfe.LadeHilfeText(getClass().getResourceAsStream(dateiverzeichnis + "hilfe.txt"));
    }

    public boolean mouseMove(Event evt, int x, int y) {
        if (threadrunning)
            return false;
        if (!start) {
            // Hover feedback only; with start true the panel is not drawn yet.
            mausaufbuttonnr = mausoperationen(x, y, 1);
        }
        repaint();
        return true;
    }
}
