/*
 * Fills an existing SteamTable from whitespace-separated text, one keyword-led section per
 * sub-table. readData scans lines until end of input. A line whose first token, lower-cased, is
 * saturatedvapor, superheatedvapor or compressedwater starts a section, and the section then reads
 * exactly as many rows as its header announces. Lines with fewer than two tokens, or with an
 * unknown keyword, are skipped. Property columns are turned into VaporVariable objects by
 * readVaporVariable.
 */
package rankine.steamtable;

import fileio.TextDataReader;

import java.io.BufferedReader;
import java.util.StringTokenizer;

public class SteamTableReader extends TextDataReader{
	
	protected SteamTable table;
	
	public SteamTableReader(SteamTable table){
		this.table = table;
	}

	/**
	 * Closes in once the end of input is reached, so the caller must not read from it afterwards.
	 * A malformed count, pressure or temperature throws out of this method, but unparsable
	 * property columns only become null values.
	 */
	public void readData(BufferedReader in) throws Exception {
		String currentLine;
		
		String identifier;
		
		int nOfPressureTable;
		int nOfTemperatureTable;
		
		double p,t;
		
		SaturatedVapor saturatedVapor = table.getSaturatedVapor();
		TableData superHeatedVapor = table.getSuperHeatedVapor();
		TableData compressedWater = table.getCompressedWater();
			
		while(true){			
			currentLine = in.readLine();
			if(currentLine == null) break;
			
			StringTokenizer tokenizer = new StringTokenizer(currentLine);
			if(tokenizer.countTokens() >= 2){
				identifier = tokenizer.nextToken().toLowerCase();
				if(identifier.equals("saturatedvapor")){ //saturated vapor section
					// The header "saturatedvapor N" is followed by N rows of p, t and two groups
					// of v u h s. A row with fewer than ten tokens is skipped, and its index keeps
					// whatever setCount left there.
					nOfPressureTable = Integer.parseInt(tokenizer.nextToken());
					saturatedVapor.setCount(nOfPressureTable);
					for(int i = 0; i < nOfPressureTable; i ++){
						StringTokenizer tokenizer2 = new StringTokenizer(in.readLine());
						if(tokenizer2.countTokens() >= 10){
							p = Double.parseDouble(tokenizer2.nextToken());
							t = Double.parseDouble(tokenizer2.nextToken());
							// Java evaluates arguments left to right, so the first
							// readVaporVariable call takes columns three to six and the second
							// takes columns seven to ten.
							saturatedVapor.setParameter(
								i,
								t,
								p,
								readVaporVariable(tokenizer2),
								readVaporVariable(tokenizer2)
							);
						}
					}//i
				}else if(identifier.equals("superheatedvapor")){ //superheated vapor section
					nOfPressureTable = Integer.parseInt(tokenizer.nextToken());
					superHeatedVapor.setCount(nOfPressureTable);
					for(int i = 0; i < nOfPressureTable; i ++){
						// Each pressure block is a line "p nT" followed by nT rows of t v u h s.
						// For example, "0.1 2" is followed by two rows.
						tokenizer = new StringTokenizer(in.readLine());
						p = Double.parseDouble(tokenizer.nextToken());
						nOfTemperatureTable = Integer.parseInt(tokenizer.nextToken());
						superHeatedVapor.setCount(i, nOfTemperatureTable);
						superHeatedVapor.setPressure(i,p);						
						for(int j = 0; j < nOfTemperatureTable; j ++){
							tokenizer = new StringTokenizer(in.readLine());
							if(tokenizer.countTokens() >= 5){
								t = Double.parseDouble(tokenizer.nextToken());
								superHeatedVapor.setParameter(
									i,
									j,
									t,
									readVaporVariable(tokenizer)
								);
							}
						}//j
					}
				}else if(identifier.equals("compressedwater")){ //compressed water section
					nOfPressureTable = Integer.parseInt(tokenizer.nextToken());
					compressedWater.setCount(nOfPressureTable);
					for(int i = 0; i < nOfPressureTable; i ++){
						tokenizer = new StringTokenizer(in.readLine());
						p = Double.parseDouble(tokenizer.nextToken());
						nOfTemperatureTable = Integer.parseInt(tokenizer.nextToken());
						compressedWater.setCount(i, nOfTemperatureTable);
						compressedWater.setPressure(i, p);
						for(int j = 0; j < nOfTemperatureTable; j ++){
							tokenizer = new StringTokenizer(in.readLine());
							if(tokenizer.countTokens() >= 5){
								t = Double.parseDouble(tokenizer.nextToken());
								compressedWater.setParameter(
									i,
									j,
									t,
									readVaporVariable(tokenizer)
								);
							}
						}//j
					}
				}
			}
		}
		
		in.close();	
	}
	
	protected VaporVariable readVaporVariable(
		StringTokenizer tokenizer
	){
		// Needs four remaining tokens. It returns null when fewer remain or when any of them is
		// not a number, and the caller stores that null as given.
		if(tokenizer.countTokens() < 4) return null;	
		try{
			double v,u,h,s;
			v = Double.parseDouble(tokenizer.nextToken());
			u = Double.parseDouble(tokenizer.nextToken());
			h = Double.parseDouble(tokenizer.nextToken());
			s = Double.parseDouble(tokenizer.nextToken());
			return new VaporVariable(
				v,
				u,
				h,
				s
			);	
		}catch(NumberFormatException nfe){
			return null;
		}		
	}
	
}
