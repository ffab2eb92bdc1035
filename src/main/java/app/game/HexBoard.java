package app.game;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class HexBoard {
	private static PooledPoint[] EVEN_ROW_OFFSETS = { PooledPoint.obtain(-1,-1), PooledPoint.obtain(-1,0), PooledPoint.obtain(1,-1), PooledPoint.obtain(1,0), PooledPoint.obtain(0,-1), PooledPoint.obtain(0,1) };
	private static PooledPoint[] ODD_ROW_OFFSETS =  { PooledPoint.obtain(-1,0), PooledPoint.obtain(-1,1), PooledPoint.obtain(1,0), PooledPoint.obtain(1,1), PooledPoint.obtain(0,-1), PooledPoint.obtain(0,1) };

	public static int EMPTY = 0;
	
	/** Number of rows in the board. */
	public int rows;
	/** Max number of cols in the board. */
	public int cols;
	/** Cells in the board. */
	public int[] cells;
	/** Working copy of the cells used while traversing the board. */
	public int[] reached;
	
	/** List of cells that are neighbors of each cell. */
	public Cell[][] neighborTable;	
	/** Filled cell count. */
	public int filledCount;
	/** Number of used rows. */
	public int usedRows;
	/** Number of cells of each color. */
	public int[] valueCounts;

	
	/** Loads the board state from the values list, starting at the given offset. */
	@SuppressWarnings("hiding")
	public HexBoard(List<Integer> values, int offset) {
		// A set of integers are read from the list.
		// The first two define the used size of the board
		// Then the given number of integers follow
		int index = offset;
		// The first value is the count of rows stored in the list; the board itself is always
		// allocated with 50 rows.
		int rows = values.get(index++);

		this.rows = 50;
		this.cols = values.get(index++);

		// Storage is a full rows-by-cols grid; the last slot of each odd row is never used.
		cells = new int[this.rows * this.cols];
		Arrays.fill(cells, EMPTY);
		for(int i=0; i<rows; i++) {
			// Odd rows hold one cell fewer, so with 10 cols row 0 reads 10 values and row 1 reads
			// 9.
			int maxCol  = (i >= this.rows) ? 0 : cols - i % 2;
			for(int j=0; j<maxCol; j++) {
				int value = values.get(index++);
				if(value != EMPTY) setValue(i, j, value);
			}			
		}
		
		reached = new int[cells.length];
		// The neighbor table must exist before any traversal, and counts are rebuilt from the
		// cells just loaded.
		getNeighbors();
		updateUsedRows();
		updateCounts();
	}
	
	/** Writes a serialized version of the board into the values list. */
	@SuppressWarnings("unchecked")
	public final void serialize(@SuppressWarnings("rawtypes") ArrayList values) {
		// A set of integers are written to the list.
		// The first two define the used size of the board
		// Then the given number of integers follow
		values.add(usedRows);
		values.add(cols);
		// Only rows up to usedRows are written, so the row count read back is usedRows, not the
		// allocated 50.
		for(int i=0; i<usedRows; i++) {
			int maxCol  = (i >= rows) ? 0 : cols - i % 2;
			for(int j=0; j<maxCol; j++) {
				values.add(cells[getIndex(i, j)]);
			}			
		}
	}
		
	/** Constructor that makes a deep copy of an existing board. */
	private HexBoard(HexBoard other) {
		this.rows = other.rows;
		this.cols = other.cols;
		// The neighbor table is not copied; the copy builds its own on the next line.
		cells = Arrays.copyOf(other.cells, other.cells.length);
		reached = new int[cells.length];	
		getNeighbors();
		updateUsedRows();
		updateCounts();
	}
		
	/** Updates filled cell count and value counts. */
	private void updateCounts() {
		filledCount = 0;
		int maxValue = 0;
		for(int i=0; i<usedRows; i++) {
			int maxCol  = (i >= rows) ? 0 : cols - i % 2;
			for(int j=0; j<maxCol; j++) {
				int val = cells[getIndex(i, j)];
				if(val != EMPTY) {
					maxValue = Math.max(maxValue, val);
					filledCount++;
				}
			}			
		}
		
		// The table is sized by the largest value present, so values must be non-negative; an
		// empty board gives a table of length 1.
		valueCounts = new int[maxValue+1];
		Arrays.fill(valueCounts, 0);
		for(int i=0; i<usedRows; i++) {
			int maxCol  = (i >= rows) ? 0 : cols - i % 2;
			for(int j=0; j<maxCol; j++) {
				int val = cells[getIndex(i, j)];
				if(val != EMPTY) {
					valueCounts[val]++;
				} 
			}			
		}
	}
	
	/** Finds connected cells from a node. Traverses board and reset found pixels. */
	public final void collectConnected(int x, int y, int value, ArrayList<Cell> connected)
	{
		// Recursion depth grows with the size of the connected region, so very large regions use
		// deep stacks.
		int index = getIndex(x, y);
		// Only cells still holding the searched value in the working copy are taken, and each is
		// cleared so it is visited once.
		if(reached[index] != value) return;
		
		reached[index] = EMPTY;
		connected.add(new Cell(x,y));
		
		Cell[] cellNeibrs = neighborTable[index];
		for(int i=0; i<cellNeibrs.length; i++) {
			Cell p = cellNeibrs[i];
			collectConnected(p.getX(), p.getY(), value, connected);
		}
	}
	
	
	/** Returns a list of all filled cells that are not connected to the very top of the board (row 0). */
	public final ArrayList getUnconnectedCells() {
		// Populate neighbor lists if needed
		getNeighbors();
		
		// Mark all cells to be cleaned
		System.arraycopy(cells, 0, reached, 0, cells.length);

		// Clear all pixels that are connected to the top row.
		int columns = rows > 0 ? cols : 0;
		for(int col=0; col<columns; col++) {
			markReachable(0, col);
		}
		
		ArrayList unconnected = new ArrayList();
		// Rows are collected bottom-up, so the lowest unreachable cells come first in the result.
		for(int row = rows-1; row >= 0; row--) {
			int maxCol  = (row >= rows) ? 0 : cols - row % 2;
			for(int col=0; col<maxCol; col++) {
				// Collect the pixels that were not reached
				if(reached[getIndex(row, col)] != EMPTY) {
					unconnected.add(new Cell(row, col));
				}
			}			
		}
		
		return unconnected;
	}
	
	
	/** Clears all cells that can be reached from the given cell. */
	private void markReachable(int x, int y)
	{
		int index = getIndex(x, y);
		// Empty cells stop the flood, so only filled cells touching the top row through filled
		// cells are cleared.
		if(reached[index] == EMPTY) return;
		reached[index] = EMPTY;
		
		Cell[] cellNeibrs = neighborTable[index];
		for(int i=0; i<cellNeibrs.length; i++) {
			Cell p = cellNeibrs[i];
			markReachable(p.getX(), p.getY());
		}
	}
	
	/** Returns a pre-calculated neighbor lists for each cell. */
	public final Cell[][] getNeighbors()
	{
		// The table is built once and reused; it depends only on rows and cols.
		if(neighborTable == null) {
			neighborTable = new Cell[rows * cols][];
			PooledPoint[] ofs; 
			for(int x=0; x<rows; x++) {
			    // Even and odd rows are shifted against each other, so their six neighbor offsets
			    // differ.
			    if(x % 2 == 0) ofs = EVEN_ROW_OFFSETS;
			    else ofs = ODD_ROW_OFFSETS;
			    			    
				for(int y=0; y<cols; y++) {
					List l = new ArrayList();
					for(int k=0; k<ofs.length; k++) {
						PooledPoint p = ofs[k];
						Cell p2 = new Cell(p.x + x, p.y +  y);
								
						// Offsets that leave the board, or reach past the shorter odd rows, are
						// dropped, so edge cells have fewer than six neighbors.
						if(isInBounds(p2.getX(), p2.getY(), false)) {
							l.add(p2);							
						}
					}
										
					// Store array of neighbors for this pixel
					neighborTable[cols * x + y] = (Cell[]) l.toArray(new Cell[l.size()]);
				}
			}
		}
		
		return neighborTable;
	}
	
	
	/** Sets value in the given position. */
	public final void setValue(int x, int y, int newValue)
	{
		int index = getIndex(x, y);
		int oldValue = cells[index];
		
		if(newValue != EMPTY) {
			// Fill cell
			if(oldValue != EMPTY) throw new RuntimeException("Trying to set value of none-empty position");
			
			// The counts table may be absent while the constructor is still loading cells; the
			// counts are rebuilt afterwards.
			if(valueCounts != null) {
				// Grow the count table if needed
				if(valueCounts.length <= newValue) valueCounts = Arrays.copyOf(valueCounts, newValue+1);				
				valueCounts[newValue]++;
			}
			filledCount++;
		} else { // newValue is EMPTY
			// Delete cell
			if(oldValue != EMPTY) {
				// Clearing an already empty cell changes no counts.
				valueCounts[oldValue]--;
				filledCount--;
			}
		}
		
		cells[getIndex(x, y)] = newValue;
		updateUsedRows();
	}
	
	/** Returns the one dimentional index on the given coordinates. */
	private int getIndex(int x, int y)
	{
		// Throws if the coordinates are outside the board
		isInBounds(x, y, true);
		return cols * x + y;
	}
		
	/** Checks if the coordinates are inside the bounds of the board. */
	public final boolean isInBounds(int x, int y, boolean throwException)
	{
		if(x < 0 || x >= rows) {
			if(throwException) throw new RuntimeException("Row out of range: " + x);
			else return false;
		}
		
		int maxCol  = (x >= rows) ? 0 : cols - x % 2;
		if(y < 0 || y >= maxCol ) {
			if(throwException) throw new RuntimeException("Column out of range: " + y);
			else return false;
		}
		return true;
	}	
	
	/** Updates the used row count. */
	private void updateUsedRows() {
		// usedRows is one past the first fully empty row, so a board with rows 0 and 1 filled and
		// row 2 empty gives 3.
		for(int row=0; row<rows; row++) {
			int maxCol  = (row >= rows) ? 0 : cols - row % 2;
			boolean isEmpty = true;
			for(int col=0; col<maxCol; col++) {
				if(cells[getIndex(row, col)] != EMPTY) {
					isEmpty = false;
					break;
				}
			}
			if(isEmpty) {
				usedRows = row+1;
				return;
			}					
		}
		// With no empty row the count is rows+1, one more than the rows stored.
		usedRows = rows+1;
	}


	@Override
	public final Object clone() {
		return new HexBoard(this);
	}	
	
	
	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(rows); sb.append(' ');
		sb.append(cols); sb.append('\n');
		for(int row = 0; row<rows; row++) {
			int maxCol  = (row >= rows) ? 0 : cols - row % 2;
			for(int col = 0; col<maxCol; col++) {
				sb.append(cells[getIndex(row, col)]); sb.append(' ');	
			}
			sb.append('\n');
		}		
		return sb.toString();
	}

}
