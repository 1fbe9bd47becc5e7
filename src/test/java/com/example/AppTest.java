/*
 * Tests the shop end to end by starting App on a new Stage before each test, then firing buttons,
 * sending mouse clicks and setting text by node id. Each batch of actions runs on the JavaFX
 * thread through onFx, which captures what the batch prints so tests can check the messages. The
 * cart test also reads cart.txt from the working directory. The toolkit starts once for the class,
 * and the scene field holds the current test's scene, whose root changes as views are swapped.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;

import javafx.application.Platform;
import javafx.event.Event;
import javafx.scene.Scene;
import javafx.scene.control.ButtonBase;
import javafx.scene.control.TextInputControl;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Drives the program through App as a user would, headless under Monocle, and reads what it wrote.
 */
class AppTest {

    /**
     * Unlike Runnable, this lets a lambda throw checked exceptions such as the IOException from
     * App.start.
     */
    private interface FxAction {
        void run() throws Exception;
    }

    private Scene scene;

    @BeforeAll
    static void startToolkit() throws InterruptedException {
        CountDownLatch started = new CountDownLatch(1);
        Platform.startup(started::countDown);
        // Blocks until the toolkit has run the startup callback, so later runLater calls have a
        // live FX thread.
        started.await();
    }

    @BeforeEach
    void startApp() throws Exception {
        // Each test gets a fresh stage that starts on the welcome view, so navigation in one test
        // does not carry over to the next.
        onFx(() -> {
            Stage stage = new Stage();
            new App().start(stage);
            // App swaps the scene's root rather than the scene, so this reference stays valid
            // after navigation and lookup finds the nodes of whichever view is current.
            scene = stage.getScene();
        });
    }

    @Test
    void welcomeButtonOpensShop() throws Exception {
        onFx(() -> fire("#shopBtn"));
        assertNotNull(scene.lookup("#cardBtn8"));
    }

    @Test
    void addToCartAppendsOneTitlePerClick() throws Exception {
        Path cart = Path.of("cart.txt");
        // The test compares the whole file, so any lines left from an earlier run must be cleared
        // first.
        Files.deleteIfExists(cart);
        String out = onFx(() -> {
            fire("#shopBtn");
            fire("#cardBtn1");
            fire("#cardBtn8");
            // Firing cardBtn1 again checks that a repeated title is added a second time, in click
            // order, rather than merged.
            fire("#cardBtn1");
        });
        assertEquals(List.of("Lord of the Rings", "The Stormlight Archive", "Lord of the Rings"),
                Files.readAllLines(cart));
        assertTrue(out.contains("Added to cart: The Stormlight Archive"));
    }

    @Test
    void cartOpensCheckoutWhosePaymentButtonsPrintTheirId() throws Exception {
        String out = onFx(() -> {
            fire("#shopBtn");
            fire("#cartBtn");
            fire("#paypal");
        });
        assertNotNull(scene.lookup("#submitButton"));
        assertTrue(out.contains("Selected payment method: paypal"));
    }

    @Test
    void checkoutNeedsEveryFieldAndHidesCardAndCvv() throws Exception {
        String missing = onFx(() -> {
            fire("#shopBtn");
            fire("#cartBtn");
            // Every field except the CVV is filled, so the first submit must be rejected.
            type("#fullNameField", "Ann Lee", "#addressField", "1 Main St", "#cityField", "Springfield",
                    "#zipField", "12345", "#cardNumberField", "4111111111114242",
                    "#cardHolderNameField", "Ann Lee", "#expiryDateField", "12/30");
            fire("#submitButton");
        });
        assertTrue(missing.contains("Please fill out all fields."));
        assertFalse(missing.contains("Form submitted successfully."));

        String out = onFx(() -> {
            // The view and its other fields keep their text from the first batch, so only the CVV
            // needs to be added here.
            type("#cvvField", "987");
            fire("#submitButton");
        });
        assertTrue(out.contains("Form submitted successfully."));
        assertTrue(out.contains("Billing Info: Ann Lee, 1 Main St, Springfield, 12345, United States"));
        assertTrue(out.contains("Credit Card Info: ****4242, Ann Lee, 12/30, CVV: ***"));
        // The masked line keeps only the last four digits (4242), so neither the full number nor
        // the CVV may appear anywhere in the output.
        assertFalse(out.contains("4111111111114242"));
        assertFalse(out.contains("987"));
    }

    @Test
    void loginOpensAccountFormWhoseHeaderButtonsPrint() throws Exception {
        String out = onFx(() -> {
            fire("#shopBtn");
            fire("#loginBtn");
            // After login, lookup searches the account form, whose header reuses the ids cartBtn
            // and loginBtn; click sends a mouse event instead of casting to ButtonBase.
            click("#cartBtn");
            click("#loginBtn");
        });
        assertNotNull(scene.lookup("#createAccountButton"));
        assertTrue(out.contains("Cart button clicked."));
        assertTrue(out.contains("Login button clicked."));
    }

    @Test
    void createAccountNeedsEveryField() throws Exception {
        String missing = onFx(() -> {
            fire("#shopBtn");
            fire("#loginBtn");
            // The city code is left empty, so the first attempt must fail.
            type("#nameInput", "Ann", "#surnameInput", "Lee", "#emailInput", "ann@example.com",
                    "#phoneInput", "555-0100", "#streetInput", "1 Main St", "#cityInput", "Springfield");
            click("#createAccountButton");
        });
        assertTrue(missing.contains("Please fill in all the fields correctly."));
        assertFalse(missing.contains("Account created successfully!"));

        String out = onFx(() -> {
            type("#cityCodeInput", "12345");
            click("#createAccountButton");
        });
        assertTrue(out.contains("Account created successfully!"));
        assertTrue(out.contains("Name: Ann Lee"));
        assertTrue(out.contains("Email: ann@example.com"));
        assertTrue(out.contains("Phone: 555-0100"));
        assertTrue(out.contains("Address: 1 Main St, Springfield - 12345"));
    }

    /** Runs the action on the FX thread and returns what it printed to System.out. */
    private String onFx(FxAction action) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        FutureTask<Void> task = new FutureTask<>(() -> {
            // The redirect is set inside the task so that only output printed during this batch
            // lands in the buffer; autoflush pushes each println through at once.
            System.setOut(new PrintStream(out, true));
            try {
                action.run();
            } finally {
                // Restoring in finally keeps a failing action from leaving System.out redirected
                // for later tests.
                System.setOut(console);
            }
            return null;
        });
        Platform.runLater(task);
        // Blocks the test thread until the action finishes and rethrows any failure from it,
        // wrapped in an ExecutionException.
        task.get();
        return out.toString();
    }

    private void fire(String id) {
        ((ButtonBase) scene.lookup(id)).fire();
    }

    private void click(String id) {
        // Builds a single primary-button click at 0,0 with no modifier keys, marked as
        // synthesized, and sends it straight to the node, so no layout or hit picking is involved.
        Event.fireEvent(scene.lookup(id), new MouseEvent(MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0,
                MouseButton.PRIMARY, 1, false, false, false, false, true, false, false, true, false, false, null));
    }

    /** Types each text into the field whose id precedes it. */
    private void type(String... idsAndTexts) {
        // Steps through id and text pairs; for example type("#cvvField", "987") runs once with i =
        // 0, while an odd count of arguments fails on the last id.
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((TextInputControl) scene.lookup(idsAndTexts[i])).setText(idsAndTexts[i + 1]);
        }
    }
}
