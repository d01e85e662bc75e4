/*
 * Tests the client form as a user would use it: filling and saving, the required-field and consent
 * dialogs, and the finder list with its filter. It also covers loading, cleaning and deleting
 * clients and reopening the last visit. Each test reaches the form through main and acts through
 * view tags, dialogs and the finder's list. It then checks the files under Clienti, the shared
 * records in main and the next started activity.
 */
package b4a.HealthyHairApp;

import static android.app.AlertDialog.BUTTON_NEGATIVE;
import static android.app.AlertDialog.BUTTON_NEUTRAL;
import static android.app.AlertDialog.BUTTON_POSITIVE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class ClientFormTest extends AppTest {
	/**
	 * Tags of the text fields in the same order as the lines of cliente.txt, so fill's values and
	 * a file's lines line up by index.
	 */
	static final String[] FIELDS = {"edtCognome", "edtNome", "edtProfessione", "edtEta", "edtComune", "edtTelefono", "edtEmail"};

	void fill(String... values) {
		for (int i = 0; i < values.length; i++)
			type(FIELDS[i], values[i]);
	}

	ListView list(actcliente form) {
		return form._searchresultslist.getObject();
	}

	/**
	 * Joins every row with a trailing semicolon, so two clients give "Bianchi Luca;Verdi Anna;"
	 * and an empty list gives an empty string.
	 */
	String rows(actcliente form) {
		StringBuilder rows = new StringBuilder();
		for (int i = 0; i < list(form).getCount(); i++)
			rows.append(list(form).getItemAtPosition(i)).append(';');
		return rows.toString();
	}

	/** Finds the clients and taps the row at that position. */
	actcliente openRow(int position) throws Exception {
		actcliente form = form();
		click("imgFind");
		list(form).performItemClick(null, position, position);
		idle();
		return form;
	}

	void assertOpened(Class<?> screen) {
		assertEquals(screen.getName(), next().getComponent().getClassName());
	}

	@Test
	public void saveWritesTheClientAndOpensTheFirstVisitScreen() throws Exception {
		form();
		fill("Rossi", "Mario", "Sarto");
		// Set beforehand so the assertion below shows that a save resets the visit record to
		// zeros.
		main._hairvisit.CadutaCapelli = 3;
		click("btnMenuNext");
		String today = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
		// Eight lines: blank fields are stored as an underscore, the last line is today's date in
		// dd-MM-yyyy, and the folder is named surname_name.
		assertArrayEquals(new String[] {"Rossi", "Mario", "Sarto", "_", "_", "_", "_", today},
				Files.readAllLines(new File(clients(), "Rossi_Mario/cliente.txt").toPath()).toArray());
		assertEquals("Sarto", main._hairclient.Work);
		assertEquals(today, main._hairclient.DataUltimaVisita);
		assertEquals(0, main._hairvisit.CadutaCapelli);
		assertOpened(actcondizionicuoio.class);
	}

	@Test
	public void theRequiredMessageNamesTheBlankFields() throws Exception {
		form();
		// Each case gives surname, name and the expected field text; a value of only spaces counts
		// as blank, as the first two cases show.
		String[][] cases = {{"", " ", "Cognome e Nome"}, {" ", "Mario", "Cognome"}, {"Rossi", "", "Nome"}};
		for (String[] c : cases) {
			fill(c[0], c[1]);
			click("btnMenuNext");
			assertEquals("Il campo " + c[2] + " è obbligatorio.", message());
			ShadowAlertDialog.getLatestAlertDialog().dismiss();
			idle();
		}
		assertFalse(clients().exists());
		assertNull(next());
	}

	@Test
	public void sensitiveDataWithoutConsentAsksTwiceAndGoesOnOnlyOnSi() throws Exception {
		form();
		fill("Rossi", "Mario", "", "42.9");
		click("btnMenuNext");
		assertTrue(message().startsWith("Sono stati inseriti dati"));
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		idle();
		// Dismissing shows no new dialog, so the latest one is still the consent warning.
		assertTrue(message().startsWith("Sono stati inseriti dati"));
		click("btnMenuNext");
		answer(BUTTON_POSITIVE);
		assertEquals("Vuoi proseguire senza inserire i tuoi dati ?", message());
		answer(BUTTON_NEGATIVE);
		assertNull(next());
		click("btnMenuNext");
		answer(BUTTON_POSITIVE);
		// Yes to both questions goes on without consent and without writing the file.
		answer(BUTTON_POSITIVE);
		assertOpened(actcondizionicuoio.class);
		assertFalse(new File(clients(), "Rossi_Mario/cliente.txt").exists());

		((CheckBox) view("chkGDPR")).setChecked(true);
		click("btnMenuNext");
		// With consent, the age line keeps the typed text while the record holds the integer part:
		// 42.9 becomes 42.
		assertEquals("42.9", Files.readAllLines(new File(clients(), "Rossi_Mario/cliente.txt").toPath()).get(3));
		assertEquals(42, main._hairclient.Age);
		assertOpened(actcondizionicuoio.class);

		((CheckBox) view("chkGDPR")).setChecked(false);
		type("edtEta", "");
		click("btnMenuNext");
		// With the age cleared, no sensitive field remains, so the save goes through without a
		// dialog and rewrites the age line as an underscore.
		assertEquals("_", Files.readAllLines(new File(clients(), "Rossi_Mario/cliente.txt").toPath()).get(3));
		assertOpened(actcondizionicuoio.class);
	}

	@Test
	public void backOpensMain() throws Exception {
		form();
		click("btnMenuPrev");
		assertOpened(main.class);
	}

	@Test
	public void findListsTheSortedClientsInTheFadedInPanel() throws Exception {
		actcliente form = form();
		click("imgFind");
		assertEquals("Nessun cliente trovato.", message());
		assertEquals(View.INVISIBLE, view("pnlFinder").getVisibility());

		new File(clients(), "Verdi_Anna").mkdirs();
		new File(clients(), "Bianchi_Luca").mkdirs();
		// The folders were made after the form opened, so each tap on imgFind reads the directory
		// again.
		click("imgFind");
		assertEquals(View.VISIBLE, view("pnlFinder").getVisibility());
		// The second of idle time lets the fade-in finish, leaving full opacity.
		assertEquals(1f, view("pnlFinder").getAlpha(), 0);
		assertEquals("Cerca per cognome o nome...", ((EditText) form._searchedittext.getObject()).getHint().toString());
		// Rows come sorted, with the folder's underscore shown as a space.
		assertEquals("Bianchi Luca;Verdi Anna;", rows(form));
	}

	@Test
	public void typingFiltersByFolderOrSpacedNameIgnoringCase() throws Exception {
		new File(clients(), "Rossi_Mario").mkdirs();
		new File(clients(), "Verdi_Anna").mkdirs();
		actcliente form = form();
		click("imgFind");
		EditText search = form._searchedittext.getObject();
		search.setText("I_A");
		// "I_A" matches the folder name Verdi_Anna ignoring case, while Rossi_Mario has no such
		// run; the rows change right after setText, without idle.
		assertEquals("Verdi Anna;", rows(form));
		search.setText("si MA");
		// "si MA" matches the spaced form "Rossi Mario"; an empty filter then lists both again.
		assertEquals("Rossi Mario;", rows(form));
		search.setText("");
		assertEquals("Rossi Mario;Verdi Anna;", rows(form));
	}

	@Test
	public void openingARowFillsTheFormAndTheVisit() throws Exception {
		write("Rossi_Mario", "cliente.txt", "Rossi", "Mario", "_", "42", "Roma", "_", "m@r.it", "01-02-2026");
		write("Rossi_Mario", "visita.txt", "1", "2", "3", "4", "5");
		openRow(0);
		assertEquals("Rossi", text("edtCognome"));
		assertEquals("", text("edtProfessione"));
		assertEquals("m@r.it", text("edtEmail"));
		assertEquals(" Ultima Visita ... 01-02-2026", ((android.widget.TextView) view("lblUltimaVisita")).getText().toString());
		assertTrue(view("lblUltimaVisita").isShown() && view("imgLastVisit").isShown() && view("imgDelete").isShown());
		assertFalse(view("pnlFinder").isShown());
		assertEquals(5, main._hairvisit.ProdottoUsato);

		write("Verdi_Anna", "cliente.txt", "Verdi", "Anna", "_", "_", "_", "_", "_", "01-02-2026");
		openRow(1);
		assertEquals("Anna", text("edtNome"));
		// Verdi_Anna has no visita.txt, so opening it zeroes the visit left by Rossi_Mario.
		assertEquals(0, main._hairvisit.ProdottoUsato);
	}

	@Test
	public void aCorruptOrMissingClientLeavesTheForm() throws Exception {
		// Three lines are too few for a client file, and the second folder has no file at all.
		write("Bianchi_Luca", "cliente.txt", "Bianchi", "Luca", "_");
		new File(clients(), "Verdi_Anna").mkdirs();
		openRow(0);
		assertEquals("File cliente corrotto o incompleto.", message());
		assertEquals("", text("edtCognome"));
		list(actcliente.mostCurrent).performItemClick(null, 1, 1);
		idle();
		assertEquals("Il cliente non è presente in archivio.", message());
		assertFalse(view("imgDelete").isShown());
	}

	@Test
	public void cleanEmptiesTheFormAndTheVisit() throws Exception {
		write("Rossi_Mario", "cliente.txt", "Rossi", "Mario", "_", "_", "_", "_", "_", "01-02-2026");
		write("Rossi_Mario", "visita.txt", "1", "2", "3", "4", "5");
		openRow(0);
		click("imgClean");
		assertEquals("", text("edtNome"));
		assertFalse(view("lblUltimaVisita").isShown() || view("imgLastVisit").isShown() || view("imgDelete").isShown());
		assertEquals(0, main._hairvisit.CadutaCapelli);
	}

	@Test
	public void deleteRemovesTheClientOnlyAfterSi() throws Exception {
		write("Rossi_Mario", "cliente.txt", "Rossi", "Mario", "_", "_", "_", "_", "_", "01-02-2026");
		write("Rossi_Mario", "visita.txt", "1", "2", "3", "4", "5");
		openRow(0);
		click("imgDelete");
		assertEquals("Vuoi eliminare il cliente Rossi Mario ?", message());
		answer(BUTTON_NEUTRAL);
		assertTrue(new File(clients(), "Rossi_Mario/visita.txt").exists());
		click("imgDelete");
		answer(BUTTON_POSITIVE);
		assertFalse(new File(clients(), "Rossi_Mario").exists());
		assertEquals("Cliente eliminato", ShadowToast.getTextOfLatestToast());
		assertEquals("", text("edtCognome"));
	}

	@Test
	public void aLongClickDeletesEveryClientAfterSi() throws Exception {
		form();
		view("imgDelete").performLongClick();
		idle();
		// With no Clienti folder at all, deleting everything leaves it absent.
		answer(BUTTON_POSITIVE);
		assertFalse(clients().exists());

		write("Rossi_Mario", "cliente.txt", "Rossi", "Mario", "_", "_", "_", "_", "_", "01-02-2026");
		write("Verdi_Anna", "visita.txt", "1", "2", "3", "4", "5");
		openRow(0);
		view("imgDelete").performLongClick();
		idle();
		answer(BUTTON_POSITIVE);
		idle();
		// Both folders go, whether they hold cliente.txt or only visita.txt, while Clienti itself
		// stays.
		assertEquals(0, clients().list().length);
		assertEquals("", text("edtCognome"));
	}

	@Test
	public void lastVisitLoadsTheVisitAndOpensTheProducts() throws Exception {
		write("Rossi_Mario", "cliente.txt", "Rossi", "Mario", "_", "_", "_", "_", "_", "01-02-2026");
		openRow(0);
		// Written after the row was opened, so the button reads the file at click time; 2.9 loads
		// as 2.
		write("Rossi_Mario", "visita.txt", "2.9", "2", "3", "4", "5");
		click("imgLastVisit");
		assertEquals(2, main._hairvisit.CadutaCapelli);
		assertOpened(actprodotticonsigliati.class);

		write("Rossi_Mario", "visita.txt", "7", "7");
		click("imgLastVisit");
		// A two-line visit file leaves CadutaCapelli at the earlier 2, so a short file is not
		// applied.
		assertEquals(2, main._hairvisit.CadutaCapelli);
	}

	@Test
	public void theFormPausesResumesAndClosesOnBack() throws Exception {
		actcliente form = form();
		controller.pause();
		// Pausing the form clears its mostCurrent, as main's onPause does.
		assertNull(actcliente.mostCurrent);
		controller.resume();
		idle();
		click("imgClean");
		assertEquals(form, actcliente.mostCurrent);
		// A full back key press, down then up, is what finishes the form.
		form.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		form.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(form.isFinishing());
	}
}
