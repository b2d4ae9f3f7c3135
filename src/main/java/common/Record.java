package common;

/** Up to six values carried together; each user knows what each place holds. */
public final class Record {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
}
