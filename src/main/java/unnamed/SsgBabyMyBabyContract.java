package unnamed;

/** The "my baby" list presenter as its screen drives it. */
public interface SsgBabyMyBabyContract extends ListPresenter<SsgBabyMyBabyView> {
}
