/*
 * Reads help text from a stream into zeilen: a line count, one skipped line, then that many lines,
 * followed by two fixed trailer lines.
 */
import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class hilfe {
	int anzahlderzeilen;
	String[] zeilen;

	public boolean LadeHilfeText(InputStream namedesfiles) {
		try (DataInputStream in = new DataInputStream(new BufferedInputStream(
				namedesfiles))) {

			anzahlderzeilen = Integer.parseInt(in.readLine());

			// The two extra slots hold the fixed lines appended after the loop.
			zeilen = new String[anzahlderzeilen + 2];

			in.readLine();

			for (int i = 0; i < anzahlderzeilen; i++)
				zeilen[i] = in.readLine();

			zeilen[anzahlderzeilen] = "Copyright \u00A9 2001 by Max Mustermann";
			zeilen[anzahlderzeilen + 1] = "Musterstra\u00DFe 1, D-12345 Musterstadt, GERMANY";

			// Die zwei angehängten Zeilen mitzählen
			anzahlderzeilen++;
			anzahlderzeilen++;

		} catch (FileNotFoundException e1) {
			System.out.println("Could not open file");
			return false;
		} catch (Exception e2) {
			// Reached when the count line is missing or is not a number.
			System.out.println("Exception occured! (" + e2.getMessage() + ")");
			return false;
		}

		return true;
	}

}
