package unnamed;

import org.junit.Test;

/**
 * The start as MicroEmulator runs it: App.startApp, the splash, then the registration question
 * (and its help) for a new phone or the login form for an activated one.
 */
public class AppStartTest {

	@Test
	public void newPhoneReachesTheRegistrationQuestionAndHelpReturnsToIt() throws Exception {
		Phone.newPhone();
		Phone.start();
		FirstRunController question = FirstRunController.getInstance();
		question.onCommand(question.noButton, Phone.waitFor(MobileRegistrationForm.class));
		question.onCommand(question.cancelItem, Phone.waitFor(BankHelpScreen.class));
		Phone.waitFor(MobileRegistrationForm.class);
	}

	@Test
	public void activatedPhoneReachesTheLoginForm() throws Exception {
		Phone.newPhone();
		AppState.getInstance().setDataStore(new DataStore());
		AppState.getInstance().setConfiguration(new com.teldetra.mb.j2me.app.model.Configuration());
		TokenGenerator.generateToken();
		SecureStorage.activate();
		Phone.start();
		Phone.waitFor(LoginForm.class);
	}
}
