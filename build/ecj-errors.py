"""Reads an Eclipse compiler XML log: prints the error count, then the errors of matching files."""
import re, sys
import xml.etree.ElementTree as ET
log, pattern = sys.argv[1], (sys.argv[2] if len(sys.argv) > 2 else "")
root = ET.parse(log).getroot()
summary = root.find("stats/problem_summary")
print("errors:", summary.get("errors") if summary is not None else "0")
if pattern:
    for source in root.iter("source"):
        path = source.get("path", "")
        if not re.search(pattern, path):
            continue
        for problem in source.iter("problem"):
            if problem.get("severity") == "ERROR":
                message = problem.find("message").get("value")
                print(f"{path}:{problem.get('line')}: {message}")
