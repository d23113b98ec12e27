// Stand-in for ConstraintLayout's BasicMeasure.Measurer (renamed).
package q;

public interface m_2 {
    void b(p.e widget, b_2 measure);
}
