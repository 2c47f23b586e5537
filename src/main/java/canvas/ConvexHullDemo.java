package canvas;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javafx.application.Application;
import javafx.application.Platform;
import javafx.scene.Group;
import javafx.scene.Scene;
import javafx.scene.canvas.Canvas;
import javafx.scene.canvas.GraphicsContext;
import javafx.scene.paint.Color;
import javafx.stage.Stage;

public class ConvexHullDemo extends Application{

    int width_ = 600;
    int height_ = 600;
    Canvas canvas;
    GraphicsContext gc;
    ArrayList<Point> listPoint; //list that save all point

    @Override
    public void start(Stage stage) throws Exception{
        //initial canvas
        Group root = new Group();
        // The canvas is 570 x 570, inset 15 pixels on each side of the 600 x 600 scene.
        canvas = new Canvas(width_-30,height_-30);
        gc = canvas.getGraphicsContext2D();
        canvas.setTranslateX(15);
        canvas.setTranslateY(15);
        root.getChildren().add(canvas);
        createRandomDot();
        // Draws the dots only; the null lists skip hull drawing.
        draw(gc, null, null, null, null);
        //start main window of programs and enable convex hull
        stage.setScene(new Scene(root, width_, height_));
        stage.show();
        stage.setTitle("Convex Hull Simulation");
        // Returns at once, because the hull is built on its own thread.
        convexHull();
    }

    //create dot on canvas
    public void createRandomDot(){
        listPoint = new ArrayList<Point>();

        // Example: 570 - 35 = 535. A raw x below 500 is shifted by 35 and larger ones stay, so x
        // ends in 35..534 and dots keep clear of the left and top edges.
        int width = (int)canvas.getWidth()-35;
        int height = (int)canvas.getHeight()-35;

        for (int i = 0; i < 100; i++){ //dot creation will executed 100 times

            int x = (int) (Math.random()*width);  //counting the x
            int y = (int) (Math.random()*height); //counting the y

            //the point will place separately so dot will visible
            if (x+35 < width){
                x += 35;
            }

            if (y+35 < height){
                y += 35;
            }

            Point p = new Point(x,y);
            listPoint.add(p);
        }
    }

    /**
     * Pause after each hull step. Each of the 100 points is added once per pass, so the two passes
     * take at least 200 x 200 ms = 40 s, plus 400 ms per removal.
     */
    final int sleepTime = 200;  //init sleep time (delay time to print in canvas)

    //convex Hull program (Monotone Chain) Algorithm (alternate Graham Scan)
    public void convexHull(){

        //sort the pair dot with x ascending order
        Collections.sort(listPoint, new Comparator<Point>() {
            @Override
            public int compare(Point o1, Point o2){
                // Points with equal x keep their earlier random order, since Collections.sort is
                // stable.
                return Double.compare(o1.getX(), o2.getX());
            }
        });

        ArrayList<Point> listUpper = new ArrayList<Point>();  //upper point of convex hull
        ArrayList<Point> listLower = new ArrayList<Point>();  //lower point of convex hull

        // Runs off the FX thread because of the sleeps. Every drawing is handed back through
        // Platform.runLater, and draw holds the lock that guards the chains' changes. A daemon
        // thread, so closing the window ends the program.
        Thread worker = new Thread(new Runnable() { //make a thread to make simulation convex hull runnable
            @Override
            public void run(){
                // Upper chain, left to right: the last point is dropped while it and the new point
                // fail to make a right turn, so collinear points are dropped too. The lower chain
                // below runs the same test right to left.
                for (int i = 0; i < listPoint.size(); i++){

                    //while upper list has at least 2 node and upper list last point fulfill condition
                    while (listUpper.size() >= 2 && !rightTurn(listUpper.get(listUpper.size() - 2), listUpper.get(listUpper.size() - 1), listPoint.get(i))){
                        Platform.runLater(new Runnable() {
                            @Override
                            public void run() {
                                draw(gc, listUpper, Color.YELLOW, null, null);
                            }
                        });

                        try{Thread.sleep(sleepTime);} catch (Exception e){}

                        synchronized (ConvexHullDemo.this) { listUpper.remove(listUpper.size() - 1); } //remove upper list last point

                        Platform.runLater(new Runnable() {
                            @Override
                            public void run() {
                                draw(gc, listUpper, Color.YELLOW, null, null);
                            }
                        });

                        try{Thread.sleep(sleepTime);} catch (Exception e){}
                    }

                    synchronized (ConvexHullDemo.this) { listUpper.add(listPoint.get(i)); }   //add the current point to upper list

                    Platform.runLater(new Runnable() {
                        @Override
                        public void run() {
                            draw(gc, listUpper, Color.YELLOW, null, null);
                        }
                    });

                    try{Thread.sleep(sleepTime);} catch (Exception e){}
                }

                //lower convex hull created (not same as upper)
                for (int i = listPoint.size()-1; i >= 0; i--) {

                    //while lower list has at least 2 node and lower list last point fulfill condition
                    while (listLower.size() >= 2 && !rightTurn(listLower.get(listLower.size()-2), listLower.get(listLower.size()-1), listPoint.get(i))) {
                        Platform.runLater(new Runnable() {
                            @Override
                            public void run() {
                                draw(gc, listUpper, Color.YELLOW, listLower, Color.MAGENTA);
                            }
                        });

                        try{Thread.sleep(sleepTime);} catch (Exception e){}

                        synchronized (ConvexHullDemo.this) { listLower.remove(listLower.size() - 1); } //remove last point lower list

                        Platform.runLater(new Runnable() {
                            @Override
                            public void run() {
                                draw(gc, listUpper, Color.YELLOW, listLower, Color.MAGENTA);
                            }
                        });

                        try{Thread.sleep(sleepTime);} catch (Exception e){}
                    }
                    synchronized (ConvexHullDemo.this) { listLower.add(listPoint.get(i)); }     //add point for point that available

                    Platform.runLater(new Runnable() {
                        @Override
                        public void run() {
                            draw(gc, listUpper, Color.YELLOW, listLower, Color.MAGENTA);
                        }
                    });

                    try{Thread.sleep(sleepTime);} catch (Exception e){}
                }
            }
        });
        worker.setDaemon(true);
        worker.start();
    }

    //draw a line through the points of the list in the given color
    public void drawConvexHull(GraphicsContext gc, Color color, ArrayList<Point> list){
        // Callers pass only non-empty lists; an empty one would make get(0) throw.
        gc.setStroke(color);
        gc.beginPath();
        gc.setLineWidth(2);

        double x = list.get(0).getX();
        double y = list.get(0).getY();

        gc.moveTo(x, y);
        gc.stroke();

        // Starting at 0 repeats the first point as a zero-length segment. The path is stroked
        // again after every point.
        for (int i = 0; i < list.size(); i++){
            x = list.get(i).getX();
            y = list.get(i).getY();

            gc.lineTo(x, y);
            gc.stroke();
        }
    }

    //check the turn direction of a -> b -> c (sign of the cross product)
    private boolean rightTurn(Point a, Point b, Point c){
        //count x, y coordinate and make x prime and y prime (x`, y`)
        double xPrime = (b.getX() - a.getX()) * (c.getY() - a.getY());
        // Cross product (b - a) x (c - a). Example: a=(0,0), b=(1,0), c=(1,1) gives 1 - 0 = 1 > 0.
        // With y growing downward, that is a clockwise turn on screen. A result of 0 means
        // collinear and counts as no right turn.
        double yPrime = (b.getY() - a.getY()) * (c.getX() - a.getX());
        //if x`>y` its a right turn
        return xPrime - yPrime > 0;
    }

    //drawing method
    public synchronized void draw(GraphicsContext gc, ArrayList<Point> list, Color color, ArrayList<Point> secondList, Color c){
        //print the background and the border of canvas
        gc.setFill(Color.WHITE);
        // Clears the whole canvas on every call, so points popped from a chain vanish on the next
        // frame.
        gc.fillRect(0,0,canvas.getWidth(),canvas.getHeight());

        gc.setStroke(Color.BLACK);
        gc.strokeRect(0,0,canvas.getWidth(),canvas.getHeight());

        //print the red dot that will processed as convex hull
        gc.setFill(Color.RED);
        for (int i = 0; i < listPoint.size(); i++){
            // Offset by half the 5-pixel size, so the dot is centered on the point.
            gc.fillOval(listPoint.get(i).x-2.5, listPoint.get(i).y-2.5, 5, 5);
        }

        //print Convex hull
        if (list != null){
            drawConvexHull(gc, color, list);
        }

        if (secondList != null){
            drawConvexHull(gc, c, secondList);
        }
    }

    //making application run
    public static void main(String[] args) { launch(args);}
}
