/*
 * Holds one FXML handler that passes the view name "primary" to App.setRoot.
 */
package com.example;

import java.io.IOException;

import javafx.fxml.FXML;

public class SecondaryController {

    @FXML
    private void switchToPrimary() throws IOException {
        App.setRoot("primary");
    }
}
