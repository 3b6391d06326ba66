/*
 * Holds an integer point with copy, equality and distance tests; the distance test compares the
 * integer square root of the squared distance with the limit.
 */
package com.android.buluo;

public class YQ_dian {
	int x, y;

	public YQ_dian() {
		x = 0;
		y = 0;
	}

	public YQ_dian(int x_, int y_) {
		x = x_;
		y = y_;
	}

	public void fuzhi(YQ_dian dian) {
		x = dian.x;
		y = dian.y;
	}

	public void fuzhi(int x_, int y_) {
		x = x_;
		y = y_;
	}

	public boolean panduan(YQ_dian dian) {
		return (x == dian.x) && (y == dian.y);
	}
	
	public boolean panduan(int x_, int y_) {
		return (x == x_) && (y == y_);
	}
	
	public boolean panduan_jl(int x_, int y_, int juli)
	{
		return withinDistance(x, y, x_, y_, juli);
	}
	
	/**距离判断
     * 判断两点是否在特定距离范围内 
     * @param x0 
     * @param y0 
     * @param x1 
     * @param y1 
     * @param distance 距离 
     * @return true为在范围内，false为不在范围内
     */
    private boolean withinDistance(int x0, int y0, int x1, int y1, int distance)
    { 
    	// Example: points (0,0) and (3,4) give 25, root 5, so a distance of 5 passes.
    	return (sqrtFloor((x0 - x1) * (x0 - x1) + (y0 - y1) * (y0 - y1)) <= distance);
    }

    
    /**快速开方
     * 牛顿迭代计算入参的近似整数平方根
     * @param x：要被开方的参数
     * @return 近似平方根
     */
    private int sqrtFloor(int x){
    	
    	// Newton steps from a guess of 2 until a step stops shrinking, at most 25 times; for x=10
    	// the guesses are 3 then 3 again, returning 3, and input of 0 or less gives 0.
    	if (x > 0) {
    		
    		int i = 0;
	    	int t = 2;
	    	int y = 0;
	    	while (i++ < 25)
	    	{
	    		
	    		y = (x/t + t)/2;
	    		if (y >= t && i != 1) {
	    			break;
	    		}
	    		t = y;
	    	}
	    	return t;
    	}
    	return 0;
    }
	
}
