/*
 * Launches a JavaFX window whose one scene opens on the view from secondary.fxml at 640 by 640
 * pixels. Other classes in the package can then replace that scene's root by view name. start must
 * run before setRoot, because setRoot uses the static scene that start assigns.
 */
package com.example;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;

import javafx.application.Application;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

/**
 * Starts the book shop on the welcome view and swaps the root of its one scene between views.
 */
public class App extends Application {

    private static Scene scene;

    @Override
    public void start(Stage stage) throws IOException {
        scene = new Scene(loadFXML("secondary"), 640, 640);
        stage.setScene(scene);
        stage.show();
    }

    static void setRoot(String name) throws IOException {
        scene.setRoot(loadFXML(name));
    }

    private static Parent loadFXML(String name) throws IOException {
        URL view = App.class.getResource(name + ".fxml");
        // getResource looks the name up relative to this class's package and returns null when no
        // such file exists, so a missing view fails here with a named error rather than inside
        // FXMLLoader.
        if (view == null) {
            throw new FileNotFoundException("No view " + name + ".fxml");
        }
        return new FXMLLoader(view).load();
    }

    public static void main(String[] args) {
        launch();
    }
}
