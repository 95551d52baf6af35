import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class sokobankolo {

	//
	// Globale Daten
	//
	int aktuelleslevel; //Beinhaltet die Nummer des aktuellen Levels
	int anzahlderlevels; //Beinhaltet die Gesamtanzahl an Levels
	sokolorlevel[] levels; //Array aus allen Leveln
	sokolorlevel aktlevel; //Beinhaltet das aktuelle Level
	int[][] schritte; // Beinhaltet die ersten 5000 Schritte seit dem Levelbeginn (Index 1 bis 5000)
	int anzahlderschritte; // Anzahl der bisher gemachten Schritte in diesem Level
	int anzahlderpushes; // Anzahl der bisher gemachten Pushes in diesem Level
	boolean[][] veraendert; // Beinhaltet die Punkte, die sich verändert haben
	boolean[][] getestet; // Beinhaltet Punkte die schon getestet worden sind
	boolean allesveraendert; // Wird true gesetzt wenn alles neu gezeichnet werden muss
	boolean geschafft = false; // Die Kisten jeder Farbe hängen jeweils zusammen

	//
	//Konstanten
	//
	char cschieber = '@';
	char cmauer = '#';
	char cleerzeichen = ' ';
	char ckiste1 = 'b';
	char ckiste2 = 'g';
	char ckiste3 = 'y';
	char ckiste4 = 'r';

	//
	//Abfragen ob ein bestimmter Punkt im Display ist
	//
	public boolean ImBereich(int x, int y) {
		if (x > -1 && x < 15 && y > -1 && y < 15)
			return true;
		else
			return false;
	}

	//
	//Lädt alle Levels aus dem Stream und initialisiert das erste Level
	//
	public boolean LadeLevels(InputStream namedesfiles) {
		String cmd;
		try (DataInputStream in = new DataInputStream(new BufferedInputStream(
				namedesfiles))) {

			anzahlderlevels = Integer.parseInt(in.readLine());

			levels = new sokolorlevel[anzahlderlevels];
			aktlevel = new sokolorlevel();

			veraendert = new boolean[15][15];
			getestet = new boolean[15][15];
			schritte = new int[5001][2];
			anzahlderschritte = 0;
			allesveraendert = true;

			for (int i = 0; i < anzahlderlevels; i++) {
				int maxy = 0;
				cmd = "";
				levels[i] = new sokolorlevel();

				while (!cmd.startsWith(";"))
					cmd = in.readLine();
				in.readLine();

				int index = 0;
				String line;

				do {
					line = in.readLine();
					if (!line.equals("")) {
						int currentLaenge = line.length();
						if (maxy < currentLaenge)
							maxy = currentLaenge;
						for (int x = 0; x < currentLaenge; x++) {
							levels[i].struktur[x][index] = line.charAt(x);
							if (levels[i].struktur[x][index] == cschieber) {
								levels[i].spielerx = x;
								levels[i].spielery = index;
								levels[i].struktur[x][index] = cleerzeichen;
							}
						}
					}
					index++;
				} while (!line.equals(""));

				levels[i].breite = maxy;
				levels[i].hoehe = index - 1;

				levels[i].titel = "";
				cmd = in.readLine();
				if (cmd.startsWith("Title: "))
					levels[i].titel = cmd.substring(7);

				levels[i].autor = "";
				cmd = in.readLine();
				if (cmd.startsWith("Author: "))
					levels[i].autor = cmd.substring(8);
			}
		} catch (FileNotFoundException e1) {
			System.out.println("Could not open file");
			return false;
		} catch (Exception e2) {
			System.out.println("Exception occured! (" + e2.getMessage() + ")");
			return false;
		}
		InitLevel(0);
		return true;
	}

	//
	// Zählt die Anzahl der Felder mit einer bestimmten Farbe und mit direktem Zusammenhang, wobei von (x,y) ausgegangen wird
	//
	public int Zusammenhang(int x, int y, char farbe) {
		int summe = 0;
		if (ImBereich(x, y)) {
			if (aktlevel.struktur[x][y] == farbe && !getestet[x][y]) {
				getestet[x][y] = true;
				summe++;
				summe += Zusammenhang(x + 1, y, farbe);
				summe += Zusammenhang(x, y + 1, farbe);
				summe += Zusammenhang(x - 1, y, farbe);
				summe += Zusammenhang(x, y - 1, farbe);
			}
		}
		return summe;
	}

	//
	// Gibt zurück ob das Level geschafft ist
	//
	public boolean Geschafft() {
		if (GeschafftColor(ckiste1) && GeschafftColor(ckiste2)
				&& GeschafftColor(ckiste3) && GeschafftColor(ckiste4))
			return true;
		else
			return false;
	}

	//
	// Ausführen eines Moves
	//
	public void makeMove(int dir) {
		int destx = aktlevel.spielerx;
		int desty = aktlevel.spielery;

		if (dir == java.awt.Event.UP)
			desty--;
		if (dir == java.awt.Event.DOWN)
			desty++;
		if (dir == java.awt.Event.LEFT)
			destx--;
		if (dir == java.awt.Event.RIGHT)
			destx++;

		if (anzahlderschritte < 5000)
			schritte[anzahlderschritte + 1][0] = dir;

		if (geschafft)
			destx = 0;

		if (destx >= 1 && destx < 14 && desty >= 1 && desty < 14) {
			if (aktlevel.struktur[destx][desty] == cleerzeichen) {
				veraendert[aktlevel.spielerx][aktlevel.spielery] = true;
				veraendert[destx][desty] = true;
				aktlevel.spielerx = destx;
				aktlevel.spielery = desty;
				anzahlderschritte++;
				if (anzahlderschritte <= 5000)
					schritte[anzahlderschritte][1] = 0;
			} else if (aktlevel.struktur[destx][desty] == ckiste1
					|| aktlevel.struktur[destx][desty] == ckiste2
					|| aktlevel.struktur[destx][desty] == ckiste3
					|| aktlevel.struktur[destx][desty] == ckiste4) {
				int diffx = destx - aktlevel.spielerx;
				int diffy = desty - aktlevel.spielery;
				int tempx = destx + diffx;
				int tempy = desty + diffy;
				if (aktlevel.struktur[tempx][tempy] == cleerzeichen) {
					veraendert[aktlevel.spielerx][aktlevel.spielery] = true;
					veraendert[destx][desty] = true;
					veraendert[tempx][tempy] = true;
					aktlevel.struktur[tempx][tempy] = aktlevel.struktur[destx][desty];
					aktlevel.struktur[destx][desty] = cleerzeichen;
					aktlevel.spielerx = destx;
					aktlevel.spielery = desty;
					anzahlderpushes++;
					anzahlderschritte++;
					if (anzahlderschritte <= 5000)
						schritte[anzahlderschritte][1] = 1;
				}
			}
			geschafft = Geschafft();
		}
	}

	//
	// Initialisiere ein Level, wobei 0 das erste Level ist
	//
	public boolean InitLevel(int nummerdeslevels) {
		aktuelleslevel = nummerdeslevels;

		aktlevel.spielerx = levels[nummerdeslevels].spielerx;
		aktlevel.spielery = levels[nummerdeslevels].spielery;
		aktlevel.breite = levels[nummerdeslevels].breite;
		aktlevel.hoehe = levels[nummerdeslevels].hoehe;
		aktlevel.autor = levels[nummerdeslevels].autor;
		aktlevel.titel = levels[nummerdeslevels].titel;
		anzahlderschritte = 0;
		anzahlderpushes = 0;
		allesveraendert = true;
		geschafft = false;

		for (int x = 0; x < 15; x++)
			for (int y = 0; y < 15; y++)
				aktlevel.struktur[x][y] = levels[nummerdeslevels].struktur[x][y];

		return true;
	}

	//
	// Macht den letzten Schritt rückgängig
	//
	public void Undo() {
		if (anzahlderschritte > 0 && anzahlderschritte <= 5000 && !geschafft) {
			int destx = aktlevel.spielerx;
			int desty = aktlevel.spielery;
			int tempx = destx;
			int tempy = desty;
			int dir = schritte[anzahlderschritte][0];
			if (dir == java.awt.Event.DOWN)
				desty--;
			if (dir == java.awt.Event.UP)
				desty++;
			if (dir == java.awt.Event.RIGHT)
				destx--;
			if (dir == java.awt.Event.LEFT)
				destx++;

			if (dir == java.awt.Event.UP)
				tempy--;
			if (dir == java.awt.Event.DOWN)
				tempy++;
			if (dir == java.awt.Event.LEFT)
				tempx--;
			if (dir == java.awt.Event.RIGHT)
				tempx++;

			if (schritte[anzahlderschritte][1] == 1) {
				aktlevel.struktur[aktlevel.spielerx][aktlevel.spielery] = aktlevel.struktur[tempx][tempy];
				aktlevel.struktur[tempx][tempy] = cleerzeichen;
				veraendert[tempx][tempy] = true;
				anzahlderpushes--;
			}

			veraendert[aktlevel.spielerx][aktlevel.spielery] = true;
			veraendert[destx][desty] = true;

			aktlevel.spielerx = destx;
			aktlevel.spielery = desty;
			anzahlderschritte--;
		}
	}

	//
	// Setzt ein neues Level basierend auf dem aktuellen, wobei die Änderung anhand von delta in beide Richtungen gehen kann
	//
	public int changeLevel(int delta) {
		allesveraendert = true;
		aktuelleslevel += delta;
		if (aktuelleslevel >= anzahlderlevels)
			aktuelleslevel = anzahlderlevels - 1;
		if (aktuelleslevel < 0)
			aktuelleslevel = 0;
		InitLevel(aktuelleslevel);
		return aktuelleslevel;
	}

	//
	// Berechnet ob eine Farbe schon geschafft ist
	//
	public boolean GeschafftColor(char farbe) {
		int x, y;
		int summecount = 0;
		boolean result;
		int firstx = 0;
		int firsty = 0;
		for (x = 0; x < 15; x++) {
			for (y = 0; y < 15; y++) {
				if (aktlevel.struktur[x][y] == farbe) {
					if (summecount == 0) {
						firstx = x;
						firsty = y;
					}
					summecount++;
				}
			}
		}
		result = (summecount == Zusammenhang(firstx, firsty, farbe));
		for (x = 0; x < 15; x++) {
			for (y = 0; y < 15; y++) {
				getestet[x][y] = false;
			}
		}
		return result;
	}
}
