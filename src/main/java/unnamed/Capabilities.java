/*
 * Interface through which an implementation reports nine independent boolean flags.
 */
package unnamed;

public interface Capabilities {
    boolean isFlagA();
    boolean isFlagB();
    boolean isFlagC();
    boolean isFlagD();
    boolean isFlagE();
    boolean isFlagF();
    boolean isFlagG();
    boolean isFlagH();
    boolean isFlagI();
}
