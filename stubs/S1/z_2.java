// Stand-in for the media3 controller future.
package S1;

import T4.L_2;

public class z_2 extends L_2 {}
