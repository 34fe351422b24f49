import jsm.JSpiner.JSpiner_parser.JSpiner_parser;

// Reads URL and prints what each call cuts out of it for TAG.
// Run from the root after the build: java -cp target/classes example/Example.java URL TAG [ENCODING]
public class Example {

	public static void main(String[] args)
	{
		String encoding = args.length > 2 ? args[2] : "UTF-8";
		String page = JSpiner_parser.getfile(args[0], encoding);
		if(page == null || page.equals(""))
		{
			System.out.println("The page could not be read: " + args[0]);
			System.exit(1);
		}
		String tag = args[1];
		System.out.println("parsedata: " + JSpiner_parser.parsedata(page, tag, 0));
		String[] items = JSpiner_parser.parsedataarray(page, tag, 0);
		for(int i = 0; i < items.length; i++)
		{
			if(items[i] != null)
			{
				System.out.println("parsedataarray[" + i + "]: " + items[i]);
			}
		}
		System.out.println("cuttag: " + JSpiner_parser.cuttag(page, "<" + tag + ">", "</" + tag + ">"));
	}
}
