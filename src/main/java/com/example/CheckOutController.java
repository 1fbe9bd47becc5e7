/*
 * Collects billing and credit card details from an FXML checkout form and reports them on standard
 * output. initialize fills the country list once the controls are injected. The navigation and
 * payment-method handlers only print which button fired. handleSubmit reads every text field,
 * requires each one to be non-empty, then prints a billing line and a masked card line. Nothing is
 * stored, and no state is kept between clicks.
 */
package com.example;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.PasswordField;
import javafx.scene.control.TextField;

public class CheckOutController {

    @FXML
    private Label mainTitle;
    @FXML
    private Button cartBtn;
    @FXML
    private Button loginBtn;
    @FXML
    private Label checkoutHeader;

    // Payment-related FXML elements
    @FXML
    private Label paymentTitle;
    @FXML
    private Label paymentSubtitle;
    @FXML
    private Button creditCard;
    @FXML
    private Button bill;
    @FXML
    private Button paypal;

    // Billing form controls
    @FXML
    private TextField fullNameField;
    @FXML
    private TextField addressField;
    @FXML
    private TextField cityField;
    @FXML
    private TextField zipField;
    @FXML
    private ComboBox<String> countryComboBox;

    // Credit card form controls
    @FXML
    private TextField cardNumberField;
    @FXML
    private TextField cardHolderNameField;
    @FXML
    private TextField expiryDateField;
    @FXML
    private PasswordField cvvField;

    // Submit button
    @FXML
    private Button submitButton;

    public void initialize() {
        // Initialize dropdown values
        countryComboBox.getItems().addAll("United States", "Canada", "United Kingdom", "Germany", "Australia");
        countryComboBox.getSelectionModel().selectFirst();
    }

    // Event handlers for navigation buttons
    @FXML
    private void handleCartButton(ActionEvent event) {
        System.out.println("Cart button clicked.");
    }

    @FXML
    private void handleLoginButton(ActionEvent event) {
        System.out.println("Login button clicked.");
    }

    // Event handlers for payment method buttons
    @FXML
    private void handlePaymentMethod(ActionEvent event) {
        // The cast assumes this handler is wired only to Button controls; any other event source
        // throws ClassCastException. The printed id is the button's fx:id, such as creditCard,
        // bill or paypal, or null if none is set.
        Button clickedButton = (Button) event.getSource();
        System.out.println("Selected payment method: " + clickedButton.getId());
    }

    // Event handler for submit button
    @FXML
    private void handleSubmit(ActionEvent event) {
        System.out.println("Submit button clicked.");

        // Retrieve form data
        String fullName = fullNameField.getText();
        String address = addressField.getText();
        String city = cityField.getText();
        String zip = zipField.getText();
        // Country is read but left out of the emptiness check below, since the combo box already
        // starts with a selection.
        String country = countryComboBox.getValue();

        String cardNumber = cardNumberField.getText();
        String cardHolderName = cardHolderNameField.getText();
        String expiryDate = expiryDateField.getText();
        String cvv = cvvField.getText();

        // Basic validation: every field must be filled in
        if (fullName.isEmpty() || address.isEmpty() || city.isEmpty() || zip.isEmpty() || cardNumber.isEmpty() ||
                cardHolderName.isEmpty() || expiryDate.isEmpty() || cvv.isEmpty()) {
            System.out.println("Please fill out all fields.");
        } else {
            System.out.println("Form submitted successfully.");

            // Only the last four card digits are shown; the CVV is never printed
            String maskedCardNumber = cardNumber.length() > 4
                    ? "****" + cardNumber.substring(cardNumber.length() - 4)
                    : "****";
            System.out.printf("Billing Info: %s, %s, %s, %s, %s\n", fullName, address, city, zip, country);
            // The CVV argument is the literal "***", so the typed cvv value is never written out.
            System.out.printf("Credit Card Info: %s, %s, %s, CVV: %s\n", maskedCardNumber, cardHolderName, expiryDate, "***");
        }
    }
}
