package fiamviews;

/** A message binding that is dismissed by a touch outside it. */
public abstract class TouchableBindingWrapper extends BindingWrapper {
}
