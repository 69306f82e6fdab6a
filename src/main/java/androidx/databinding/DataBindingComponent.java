package androidx.databinding;

/** What the data binding compiler generates for this app: its binding adapters are all static, so it has no members. */
public interface DataBindingComponent {
}
