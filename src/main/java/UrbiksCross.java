/*
 * Builds the window: a File menu, a cube scrambled at once without animation, a View that draws
 * it, and a Controller on the view that reports drags back here. Each turn, from a drag or from
 * Randomize, first changes the model and then starts a View animation, so the drawing slides into
 * the state that has already turned.
 */
import java.awt.event.ActionEvent;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

public class UrbiksCross extends JFrame implements Controller.Listener {

    public static void main(String[] args) {
        new UrbiksCross();
    }

    private final Cube cube;
    private final View view;
    private final Controller controller;

    public UrbiksCross() {
        super("Urbik's Cross");
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        JMenuBar menuBar = new JMenuBar();
        JMenu mFile = new JMenu("File");
        menuBar.add(mFile);
        JMenuItem miSolve = new JMenuItem("Solve");
        miSolve.addActionListener((ActionEvent e) -> {
            solve();
        });
        mFile.add(miSolve);
        JMenuItem miRandomize = new JMenuItem("Randomize");
        miRandomize.addActionListener((ActionEvent e) -> {
            randomize();
        });
        mFile.add(miRandomize);
        mFile.addSeparator();
        JMenuItem miExit = new JMenuItem("Exit");
        miExit.addActionListener((ActionEvent e) -> {
            System.exit(0);
        });
        mFile.add(miExit);
        setJMenuBar(menuBar);

        cube = new Cube();
        cube.randomize();
        view = new View(cube);
        add(view);
        controller = new Controller(this);
        view.addMouseListener(controller);

        pack();
        setLocationRelativeTo(null);
        setVisible(true);
    }

    public void solve() {
        // Solve replaces every subcube with a solved one instead of undoing the moves.
        cube.reset();
        repaint();
    }
    
    public void randomize() {
        // Runs on its own thread so the event thread stays free to paint; joining each animation,
        // about 200 ms, shows the 30 turns one after another.
        new Thread() {
            public void run() {
                int axis = (int) (Math.random() * 2);
                for (int i = 0; i < 30; i++) {
                    axis = (axis + 1) % 2;
                    int direction = (int) (Math.random() * 2) * 2 - 1;
                    int index = (int) (Math.random() * 3);
                    Thread thread;
                    if (axis == 0) {
                        cube.rotate(direction, index, Axis.X);
                        thread = view.animate(direction, index, Axis.X);
                    } else {
                        cube.rotate(direction, index, Axis.Y);
                        thread = view.animate(direction, index, Axis.Y);
                    }
                    try {
                        thread.join();
                    } catch (Exception ex) { }
                }
            }
        }.start();
    }

    public void rotate(int rotations, int index, Axis axis) {
        cube.rotate(rotations, index, axis);
        // Drag turns don't wait for the animation, so a new drag replaces the one running in View.
        view.animate(rotations, index, axis);
    }
}
