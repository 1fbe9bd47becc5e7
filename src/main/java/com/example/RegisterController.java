/*
 * Reads a registration form of seven text fields and, when all of them are non-empty, prints the
 * account details to standard output. The cart and login handlers only print a message. The
 * create-account handler gathers the field texts and hands them to validateForm, whose result
 * chooses between the success printout and a single error line. No account is stored, and no state
 * is kept between clicks.
 */
package com.example;

import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.input.MouseEvent;

public class RegisterController {

    @FXML
    private Label mainTitle;

    @FXML
    private Button cartBtn;

    @FXML
    private Button loginBtn;

    @FXML
    private TextField nameInput;

    @FXML
    private TextField surnameInput;

    @FXML
    private TextField emailInput;

    @FXML
    private TextField phoneInput;

    @FXML
    private TextField streetInput;

    @FXML
    private TextField cityInput;

    @FXML
    private TextField cityCodeInput;

    @FXML
    private Button createAccountButton;

    @FXML
    private Label footerCopyText;

    /**
     * This takes a MouseEvent, so in FXML it must be bound to a mouse handler such as
     * onMouseClicked rather than onAction.
     */
    @FXML
    private void handleCartButtonClick(MouseEvent event) {
        // Handle cart button click
        System.out.println("Cart button clicked.");
    }

    @FXML
    private void handleLoginButtonClick(MouseEvent event) {
        // Handle login button click
        System.out.println("Login button clicked.");
    }

    @FXML
    private void handleCreateAccountButtonClick(MouseEvent event) {
        // Handle create account button click

        // Retrieve user input
        String name = nameInput.getText();
        String surname = surnameInput.getText();
        String email = emailInput.getText();
        String phone = phoneInput.getText();
        String street = streetInput.getText();
        String city = cityInput.getText();
        String cityCode = cityCodeInput.getText();

        // Validate input
        if (validateForm(name, surname, email, phone, street, city, cityCode)) {
            System.out.println("Account created successfully!");
            System.out.println("Name: " + name + " " + surname);
            System.out.println("Email: " + email);
            System.out.println("Phone: " + phone);
            System.out.println("Address: " + street + ", " + city + " - " + cityCode);
        } else {
            System.out.println("Please fill in all the fields correctly.");
        }
    }

    /**
     * This check has no side effects. A field made only of spaces counts as filled, and email or
     * phone format is not examined, so "x" passes as an email.
     */
    private boolean validateForm(String name, String surname, String email, String phone,
                                 String street, String city, String cityCode) {
        // All fields must be non-empty
        return !name.isEmpty() && !surname.isEmpty() && !email.isEmpty() &&
                !phone.isEmpty() && !street.isEmpty() && !city.isEmpty() &&
                !cityCode.isEmpty();
    }
}
