/*
 * A shop page that offers eight fixed books and records cart additions in a plain text file. Each
 * add-to-cart handler passes one hard-coded title to addToCart, which appends it as a new line to
 * cart.txt. The cart and login handlers switch the displayed view through App.setRoot. The file is
 * the only state shared between clicks, and it grows by one line per click.
 */
package com.example;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;

import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TextArea;

public class ShopController {

    /**
     * This is a relative path, so the file is created in the process's working directory.
     */
    private static final String CART_FILE = "cart.txt";

    @FXML
    private Button cartBtn;

    @FXML
    private Button loginBtn;

    @FXML
    private Button cardBtn1;

    @FXML
    private Button cardBtn2;

    @FXML
    private Button cardBtn3;

    @FXML
    private Button cardBtn4;

    @FXML
    private Button cardBtn5;

    @FXML
    private Button cardBtn6;

    @FXML
    private Button cardBtn7;

    @FXML
    private Button cardBtn8;

    @FXML
    private Label mainTitle;

    @FXML
    private TextArea cardText1;

    @FXML
    private TextArea cardText2;

    @FXML
    private TextArea cardText3;

    @FXML
    private TextArea cardText4;

    @FXML
    private TextArea cardText5;

    @FXML
    private TextArea cardText6;

    @FXML
    private TextArea cardText7;

    @FXML
    private TextArea cardText8;

    @FXML
    public void initialize() {
        System.out.println("ShopController initialized.");
    }

    /**
     * An IOException from App.setRoot is not caught here; it propagates out to the FXML event
     * dispatch.
     */
    @FXML
    private void handleCartButton() throws IOException {
        App.setRoot("cart");
    }

    @FXML
    private void handleLoginButton() throws IOException {
        App.setRoot("login");
    }

    @FXML
    private void handleAddToCartButton1() {
        addToCart("Lord of the Rings");
    }

    @FXML
    private void handleAddToCartButton2() {
        addToCart("The Wheel of Time");
    }

    @FXML
    private void handleAddToCartButton3() {
        addToCart("The Chronicles of Narnia");
    }

    @FXML
    private void handleAddToCartButton4() {
        addToCart("The Earthsea Cycle");
    }

    @FXML
    private void handleAddToCartButton5() {
        addToCart("The First Law Trilogy");
    }

    @FXML
    private void handleAddToCartButton6() {
        addToCart("The Kingkiller Chronicle");
    }

    @FXML
    private void handleAddToCartButton7() {
        addToCart("The Mistborn Series");
    }

    @FXML
    private void handleAddToCartButton8() {
        addToCart("The Stormlight Archive");
    }

    private void addToCart(String bookTitle) {
        // The second FileWriter argument, true, opens the file in append mode, so earlier entries
        // are kept and clicking the same book twice writes its title twice. try-with-resources
        // closes, and so flushes, the writer even when a write fails.
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(CART_FILE, true))) {
            writer.write(bookTitle);
            writer.newLine();
            System.out.println("Added to cart: " + bookTitle);
        } catch (IOException e) {
            System.err.println("Failed to add item to cart: " + e.getMessage());
        }
    }
}
