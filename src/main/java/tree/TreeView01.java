/*
 * Shows a JavaFX window with a tree of one expanded root and five text leaves. start builds the
 * tree, puts it in a vertical box, adds the box to the scene's Group root, then sets the scene on
 * the stage and shows it.
 */
package tree;

import javafx.application.Application;
import javafx.scene.Group;
import javafx.scene.Scene;
import javafx.scene.control.TreeItem;
import javafx.scene.control.TreeView;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;

public class TreeView01 extends Application {

    public static void main(String[] args) {
        launch(args);
    }

    @Override
    public void start(Stage primaryStage) {
        // The root is a Group so that the cast to Group further down holds.
        Scene scene = new Scene(new Group());
        primaryStage.setTitle("Button Sample");
        primaryStage.setWidth(300);
        primaryStage.setHeight(190);
        
        final VBox vbox = new VBox();
        // A Group does not position its children, so the box is offset explicitly.
        vbox.setLayoutX(20);
        vbox.setLayoutY(20);

        //---------------  TreeView  ---------------
        TreeItem<String> rootNode = 
                new TreeItem<>("Root Node");
        // Expanded so the five children are visible at launch without a click.
        rootNode.setExpanded(true);
        rootNode.getChildren().addAll(
                new TreeItem<>("Item 1"),
                new TreeItem<>("Item 2"),
                new TreeItem<>("Item 3"),
                new TreeItem<>("Item 4"),
                new TreeItem<>("Item 5")
        );

        TreeView<String> treeView = new TreeView<>(rootNode);
        // The CSS font shorthand gives the tree cells 16-pixel Arial text.
        treeView.setStyle("-fx-font: 16 arial;");
        vbox.getChildren().add(treeView);

        vbox.setSpacing(10);
        
        ((Group) scene.getRoot()).getChildren().add(vbox);
        primaryStage.setScene(scene);
        primaryStage.show();
    }
}
