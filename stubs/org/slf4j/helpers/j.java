// Stand-in for org.slf4j.helpers.j, an obfuscated class of the app's build (not in slf4j-api): the
// logger that queued events are later replayed into.
package org.slf4j.helpers;

public class j {
}
