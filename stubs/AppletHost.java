/*
 * Stand-in for the browser's applet viewer, which no longer exists; it is the game's start.
 * A Frame holds the applet at 500x450 and is its AppletStub and AppletContext: document and code
 * base are the current folder as a file: URL, and showDocument prints the URL and the target
 * where a browser would open the page.
 * Start: java -cp target/classes stubs/AppletHost.java
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

@SuppressWarnings("removal")
public class AppletHost extends Frame implements AppletStub, AppletContext {
    final sokolor spiel = new sokolor();
    final URL basis;

    AppletHost(URL basis) {
        super("sokolor");
        this.basis = basis;
        spiel.setStub(this);
        spiel.setPreferredSize(new Dimension(500, 450));
        add(spiel);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                spiel.stop();
                spiel.destroy();
                System.exit(0);
            }
        });
    }

    public static void main(String[] args) throws Exception {
        new AppletHost(new File("").getAbsoluteFile().toURI().toURL()).starte();
    }

    /** Shows the frame first, since the applet's createImage needs it on screen. */
    void starte() {
        pack();
        setVisible(true);
        spiel.init();
        spiel.start();
        spiel.requestFocus();
    }

    public boolean isActive() {
        return isVisible();
    }

    public URL getDocumentBase() {
        return basis;
    }

    public URL getCodeBase() {
        return basis;
    }

    public String getParameter(String name) {
        return null;
    }

    public AppletContext getAppletContext() {
        return this;
    }

    public void appletResize(int width, int height) {
        spiel.setPreferredSize(new Dimension(width, height));
        pack();
    }

    public AudioClip getAudioClip(URL url) {
        return Applet.newAudioClip(url);
    }

    public Image getImage(URL url) {
        return Toolkit.getDefaultToolkit().getImage(url);
    }

    public Applet getApplet(String name) {
        return null;
    }

    public Enumeration<Applet> getApplets() {
        return Collections.enumeration(Collections.singletonList(spiel));
    }

    public void showDocument(URL url) {
        showDocument(url, "_self");
    }

    public void showDocument(URL url, String target) {
        System.out.println("showDocument " + url + " " + target);
    }

    public void showStatus(String status) {
        System.out.println(status);
    }

    public void setStream(String key, InputStream stream) {
    }

    public InputStream getStream(String key) {
        return null;
    }

    public Iterator<String> getStreamKeys() {
        return Collections.emptyIterator();
    }
}
